/*
 * Reads the extras in onCreate, builds a ViewPager in code, and on its first pre-draw shrinks it
 * onto the tapped cell through toCell before animating it to full size. close does the reverse for
 * whichever page is current, then finishes without a window transition; both a tap and back lead
 * there. The cell of any page other than the tapped one is derived from the tapped cell's
 * position, the cell size, the spacing and the column count, so these fields are state shared by
 * both directions.
 */
package com.privovik.sts.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privovik.sts.App;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Full-screen pictures of a thumbnail grid, swipeable, opened at the tapped one. The pictures
 * grow out of their grid cell and shrink back into it on close (tap or back). Extras: imgdatas
 * (JSON array of URLs), position, x/y (window position of the tapped cell), width/hight (cell
 * size), column_num, horizontal_space and vertical_space (grid layout).
 */
public class ShowPictureActivity extends BaseActivity {

    /**
     * Milliseconds of both the opening and the closing animation.
     */
    private static final long DURATION = 250;

    private ViewPager viewPager;
    private ArrayList<String> imgs;
    private int startPosition;
    private int x, y, width, hight, columnNum, horizontalSpace, verticalSpace;
    /**
     * Set by the first close, so further taps or back presses neither start a second animation nor
     * finish twice.
     */
    private boolean closing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.getString("imgdatas") == null) {
            ToastUtil.showActivityParamsError(this);
            finish();
            return;
        }
        imgs = new Gson().fromJson(extras.getString("imgdatas"), new TypeToken<ArrayList<String>>() {
        }.getType());
        startPosition = extras.getInt("position");
        x = extras.getInt("x");
        y = extras.getInt("y");
        width = extras.getInt("width");
        hight = extras.getInt("hight");
        // At least 1 so the % and / below never divide by zero; a missing or 0 column_num gives 1.
        columnNum = Math.max(1, extras.getInt("column_num", 1));
        horizontalSpace = extras.getInt("horizontal_space");
        verticalSpace = extras.getInt("vertical_space");

        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowPictureActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
                App.getInstance().showImage(imgs.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(startPosition);
        setContentView(viewPager);
        // Pre-draw is the first point where the pager has its laid-out size, which toCell needs.
        viewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the zoom-in runs only on the first frame.
                viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                toCell(startPosition);
                // Animating back to scale 1 and no translation is the full-screen state.
                viewPager.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(DURATION).start();
                return true;
            }
        });
    }

    /**
     * Scales and moves the pager so that it covers the grid cell of picture i.
     */
    private void toCell(int i) {
        // Without a cell or pager size the scale would be zero or infinite, so the pager is left
        // full-screen and the animation has nothing to do.
        if (width <= 0 || hight <= 0 || viewPager.getWidth() == 0 || viewPager.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        viewPager.getLocationInWindow(location);
        // Offset in columns and rows from the tapped cell: with 3 columns, tapped 4 (row 1, column
        // 1) and i = 6 (row 2, column 0), column is -1 and row is 1, one cell left and one row
        // down.
        int column = i % columnNum - startPosition % columnNum;
        int row = i / columnNum - startPosition / columnNum;
        float cellX = x + column * (width + horizontalSpace);
        float cellY = y + row * (hight + verticalSpace);
        // A top-left pivot keeps the scaled pager's corner where the translation puts it, so the
        // translation is simply cell minus pager position.
        viewPager.setPivotX(0);
        viewPager.setPivotY(0);
        viewPager.setScaleX(width / (float) viewPager.getWidth());
        viewPager.setScaleY(hight / (float) viewPager.getHeight());
        // x and y are window positions, so the pager's own window position is subtracted.
        viewPager.setTranslationX(cellX - location[0]);
        viewPager.setTranslationY(cellY - location[1]);
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        // Without sizes there is no cell to aim at, so the screen finishes at once.
        if (width <= 0 || hight <= 0 || viewPager.getWidth() == 0) {
            finish();
            return;
        }
        // The current page, not the tapped one, so after swiping the picture shrinks into its own
        // cell.
        int i = viewPager.getCurrentItem();
        int[] location = new int[2];
        viewPager.getLocationInWindow(location);
        int column = i % columnNum - startPosition % columnNum;
        int row = i / columnNum - startPosition / columnNum;
        viewPager.setPivotX(0);
        viewPager.setPivotY(0);
        viewPager.animate()
                .scaleX(width / (float) viewPager.getWidth())
                .scaleY(hight / (float) viewPager.getHeight())
                .translationX(x + column * (width + horizontalSpace) - location[0])
                .translationY(y + row * (hight + verticalSpace) - location[1])
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // No window animation, so the shrink is not followed by a second
                        // transition.
                        overridePendingTransition(0, 0);
                    }
                })
                .start();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
