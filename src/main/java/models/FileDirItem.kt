package models

// A favourite folder or file row of the favorites table.
data class FileDirItem(var id: Long?, var path: String, var name: String, var parentPath: String)
