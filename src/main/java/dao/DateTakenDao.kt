package dao

import android.database.sqlite.SQLiteOpenHelper

// The date_takens table's access; nothing reads or writes it yet.
class DateTakenDao(private val helper: SQLiteOpenHelper)
