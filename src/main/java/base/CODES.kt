package base

// The option codes of the folder screen's options sheet: each item carries one as its value and
// the sheet's callback branches on it.
object CODES {
    const val code11 = 11 // Grid / List
    const val code22 = 22 // Column Count
    const val code66 = 66 // Settings
    const val code77 = 77 // Select
    const val code99 = 99 // Slide Show
}
