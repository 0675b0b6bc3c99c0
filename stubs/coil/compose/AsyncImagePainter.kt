// Stand-in for the image loader's Compose painter: its state goes from Loading to Success or Error.
package coil.compose

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

class AsyncImagePainter : Painter() {
    @Volatile
    var state: State = State.Empty
        private set

    override val intrinsicSize: Size get() = state.painter?.intrinsicSize ?: Size.Unspecified

    fun updateState(state: State) {
        this.state = state
    }

    // A drawable with no intrinsic size (-1, as a ColorDrawable reports) gives an unspecified size.
    fun toPainter(drawable: Drawable) = Painter(
        if (drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) {
            Size.Unspecified
        } else {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        },
    )

    sealed class State(val painter: Painter?) {
        object Empty : State(null)
        class Loading(painter: Painter?) : State(painter)
        class Success(painter: Painter) : State(painter)
        class Error(painter: Painter?) : State(painter)
    }
}
