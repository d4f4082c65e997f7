// Stand-in for an image library's entry: only clears a view's image.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

public class e_2 {
    public static e_2 b(Context context) {
        return new e_2();
    }

    /** Clears the view's image. */
    public void a(ImageView view) {
        view.setImageDrawable(null);
    }
}
