/*
 * Base activity that stores its Application cast to NextGenApp before super.onCreate; a different
 * application class throws ClassCastException.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixbevia.nextlibabc.app.NextGenApp

open class InterstitialScreen : AppCompatActivity() {

    lateinit var nextGenApp: NextGenApp

    override fun onCreate(savedInstanceState: Bundle?) {
        nextGenApp = getApplication() as NextGenApp
        super.onCreate(savedInstanceState)
    }
}
