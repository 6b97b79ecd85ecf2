/*
 * Builds a vertical linear layout, sized to its content, that holds one image view showing the ggg
 * drawable.
 */
package comq.android.autoRedial;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DesktopLayout extends LinearLayout{

	public DesktopLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		LayoutParams mainLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(mainLayoutParams);
		
		ImageView image = new ImageView(context);
		image.setImageResource(R.drawable.ggg);
		// Reuses the wrap-content params, so the image takes the drawable's own size.
		addView(image, mainLayoutParams);
	}
	
}
