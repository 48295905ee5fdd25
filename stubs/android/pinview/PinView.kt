// Stand-in for the pinview.PinView PIN-entry widget library.
package pinview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A digits-only text field; value is what has been typed. */
class PinView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    val value: String
        get() = text.toString()
}
