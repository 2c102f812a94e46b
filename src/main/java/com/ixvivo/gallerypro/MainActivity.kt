package com.ixvivo.gallerypro

/**
 * The album list screen. Only what the core reads so far: ThemedActivity gives it AppTheme.
 * Its album actions (AlbumItemActions, StartMoveCallback ...) are not in the build yet.
 */
open class MainActivity : ThemedActivity()
