/*
 * Sizes its panes only after the first layout pass, when its own size is known. initViews adds the
 * panes hidden. On the first global layout it asks the callback for each pane's size, shows the
 * chosen pane and requests a new layout. A second one-shot listener then scrolls to that pane.
 */
package com.valnovia.PlanetDictionary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.HorizontalScrollView;

/*
 * Lays its children side by side, sized once its own size is known, and
 * shows one of them first.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initViews(final View[] children, final int scrollToViewIdx,
			final SizeCallback sizeCallback) {
		// Precondition: the inflated layout gives this view one ViewGroup child, which hosts the
		// panes.
		final ViewGroup parent = (ViewGroup) getChildAt(0);
		for (View child : children) {
			// Panes start hidden so that none shows at its unsized width; only the chosen pane is
			// made visible below.
			child.setVisibility(View.INVISIBLE);
			parent.addView(child);
		}
		getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removed first, so the relayout requested below doesn't run this again.
						getViewTreeObserver().removeOnGlobalLayoutListener(this);
						sizeCallback.onGlobalLayout();
						int[] dims = new int[2];
						int scrollToX = 0;
						for (int i = 0; i < children.length; i++) {
							sizeCallback.getViewSize(i, getMeasuredWidth(),
									getMeasuredHeight(), dims);
							children[i].getLayoutParams().width = dims[0];
							children[i].getLayoutParams().height = dims[1];
							// Example: with index 1 and a menu pane 300 px wide, scrollToX ends at
							// 300, the left edge of the second pane.
							if (i < scrollToViewIdx) {
								scrollToX += dims[0];
							}
						}
						children[scrollToViewIdx].setVisibility(View.VISIBLE);
						parent.requestLayout();
						final int left = scrollToX;
						// scroll once the children have their new sizes
						getViewTreeObserver().addOnGlobalLayoutListener(
								new OnGlobalLayoutListener() {
									@Override
									public void onGlobalLayout() {
										// Also one-shot, so later layouts don't snap the view back
										// to this offset.
										getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
										scrollTo(left, 0);
									}
								});
					}
				});
	}

	/**
	 * Lets callers choose the pane sizes: onGlobalLayout runs once before any getViewSize call,
	 * and getViewSize writes the width into dims[0] and the height into dims[1].
	 */
	public interface SizeCallback {
		void onGlobalLayout();

		void getViewSize(int idx, int w, int h, int[] dims);
	}
}
