package ui.filter.composable

// Filter boolean select handler for composer
class BooleanChangeHandler(private val onChange: () -> Unit): (Boolean) -> Unit {
    /**
     * The checked value is ignored; every toggle just fires the callback.
     */
    fun onToggle(isChecked: Boolean) {
        onChange()
    }

    override fun invoke(selection: Boolean) {
        this.onToggle(selection)
    }
}
