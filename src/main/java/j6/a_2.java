package j6;

import i6.A_2;
import i6.h_2;
import i6.i_2;
import i6.p_2;
import i6.y_2;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import l6.f_2;

/**
 * Holds no state except the static a, which stays null until something assigns it.
 */
public abstract class a_2 {
    public static a_2 a;

    public abstract void a(p_2.a_2 builder, String str);

    public abstract void b(p_2.a_2 builder, String first, String second);

    public abstract void c(i_2 connectionSpec, SSLSocket socket, boolean flag);

    public abstract int d(y_2.a_2 builder);

    public abstract boolean e(h_2 connectionPool, l6.c_2 realConnection);

    public abstract Socket f(h_2 connectionPool, i6.a_2 address, f_2 streamAllocation);

    public abstract boolean g(i6.a_2 address, i6.a_2 other);

    public abstract l6.c_2 h(h_2 connectionPool, i6.a_2 address, f_2 streamAllocation, A_2 route);

    public abstract void i(h_2 connectionPool, l6.c_2 realConnection);

    public abstract l6.d_2 j(h_2 connectionPool);
}
