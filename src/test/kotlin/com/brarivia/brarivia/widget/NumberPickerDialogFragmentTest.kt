package com.brarivia.brarivia.widget

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.brarivia.brarivia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The number picker sheet inflates bottom_sheet_number_picker through its binding and shows R.string.years. */
@RunWith(RobolectricTestRunner::class)
// The manifest's HoliApplication is not compiled yet.
@Config(application = android.app.Application::class)
class NumberPickerDialogFragmentTest {

    @Test
    fun showsTitleAndYearsThroughBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }
            .setup()
            .get()
        val fragment = NumberPickerDialogFragment.newInstance("Age", 0, 17, 5) {}
        fragment.show(activity.supportFragmentManager, NumberPickerDialogFragment.getTag())
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding
        assertNotNull(binding.divider)
        assertEquals("Age", binding.toolbar.title)
        assertEquals(5, binding.numberPicker.value)
        val input = (0 until binding.numberPicker.childCount)
            .map { binding.numberPicker.getChildAt(it) }
            .filterIsInstance<EditText>()
            .single()
        assertEquals(activity.getString(R.string.years, 5), input.text.toString())
    }

    /** A rotation while the sheet shows re-creates it, and the activity keeps running. */
    @Test
    fun sheetSurvivesRotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }
            .setup()
        NumberPickerDialogFragment.newInstance("Age", 0, 17, 5) {}
            .show(controller.get().supportFragmentManager, NumberPickerDialogFragment.getTag())
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()  // as a rotation does
        shadowOf(Looper.getMainLooper()).idle()

        val restored = controller.get().supportFragmentManager
            .findFragmentByTag(NumberPickerDialogFragment.getTag()) as NumberPickerDialogFragment
        assertEquals(5, restored.binding.numberPicker.value)
    }
}
