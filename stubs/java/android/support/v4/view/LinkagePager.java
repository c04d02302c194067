// Stand-in for the coverflow library's LinkagePager: a support ViewPager that can follow another pager's page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class LinkagePager extends ViewPager {

    public LinkagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This pager shows the page that the given pager selects. */
    public void setLinkagePager(LinkagePager leader) {
        leader.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public interface PageTransformer extends ViewPager.PageTransformer {
    }
}
