/*
 * An abstract class whose ten single-letter abstract methods take OkHttp types: header builders, a
 * connection spec with an SSL socket, a response builder, connection pools and connections,
 * addresses, routes and the route database. A subclass supplies the bodies, and callers reach it
 * through the static instance.
 */
package j6;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

/**
 * Holds no state except the static instance, which stays null until something assigns it.
 */
public abstract class Internal {
    /**
     * The field is public and mutable, so one assignment serves every caller and a later one
     * replaces it for all of them.
     */
    public static Internal instance;

    public abstract void a(Headers.Builder builder, String str);

    public abstract void b(Headers.Builder builder, String first, String second);

    public abstract void c(ConnectionSpec connectionSpec, SSLSocket socket, boolean flag);

    public abstract int d(Response.Builder builder);

    public abstract boolean e(ConnectionPool connectionPool, RealConnection realConnection);

    public abstract Socket f(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation);

    public abstract boolean g(Address address, Address other);

    public abstract RealConnection h(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation, Route route);

    public abstract void i(ConnectionPool connectionPool, RealConnection realConnection);

    public abstract RouteDatabase j(ConnectionPool connectionPool);
}
