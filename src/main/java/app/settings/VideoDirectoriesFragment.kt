package app.settings

/** The folders grid of video-only mode: DirectoriesFragment2 lists only the folders holding videos. */
class VideoDirectoriesFragment : DirectoriesFragment2()
