/*
 * Shows the app's intro carousel. configuration builds nine welcome pages, and each creates a
 * WelComePageFragmentPersonal that shows a picture, a title and a body text. The picture is the
 * Spanish or English drawable, chosen by the default locale. The nested fragment stores its three
 * values in its arguments, then rebinds its views with ButterKnife and loads the picture with
 * Picasso each time its view is created. The taxi page is placed first and the other eight follow
 * in number order.
 */
package com.rr.localizme.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.squareup.picasso.Picasso;
import com.stephentuso.welcome.FragmentWelcomePage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

import java.util.Locale;
import java.util.UUID;

public class MainActivity extends WelcomeActivity {

    /**
     * Key returned by welcomeKey when set; while it is null, each call there yields a new random
     * value.
     */
    public static String mKey;


    @Override
    protected WelcomeConfiguration configuration() {

        // Matches "es" anywhere in the lowercased locale string: es_MX gives es_mx and true, en_US
        // gives en_us and false, and en_ES gives true through its region.
        boolean isSpanish = Locale.getDefault().toString().toLowerCase().contains("es");

        // Each page's fragment() builds a new fragment and reads its strings when it runs; only
        // the drawable depends on isSpanish.
        FragmentWelcomePage page1 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen1 : R.drawable.screen1_eng ,
                        getString(R.string.intro_title_1),
                        getString(R.string.intro_text_1)
                );

                return f;
            }
        };

        FragmentWelcomePage page2 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen2 : R.drawable.screen2_eng ,
                        getString(R.string.intro_title_2),
                        getString(R.string.intro_text_2)
                );

                return f;
            }
        };

        FragmentWelcomePage page3 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen3 : R.drawable.screen3_eng ,
                        getString(R.string.intro_title_3),
                        getString(R.string.intro_text_3)
                );

                return f;
            }
        };

        FragmentWelcomePage page4 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen4 : R.drawable.screen4_eng ,
                        getString(R.string.intro_title_4),
                        getString(R.string.intro_text_4)
                );

                return f;
            }
        };

        FragmentWelcomePage page5 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen5 : R.drawable.screen5_eng ,
                        getString(R.string.intro_title_5),
                        getString(R.string.intro_text_5)
                );

                return f;
            }
        };

        FragmentWelcomePage page6 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen6 : R.drawable.screen6_eng ,
                        getString(R.string.intro_title_6),
                        getString(R.string.intro_text_6)
                );

                return f;
            }
        };

        FragmentWelcomePage page7 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                f.setupScreen(
                        isSpanish ? R.drawable.screen7 : R.drawable.screen7_eng ,
                        getString(R.string.intro_title_7),
                        getString(R.string.intro_text_7)
                );

                return f;
            }
        };

        FragmentWelcomePage page8 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                // Title and body come from the add-business strings rather than the intro_title
                // and intro_text series.
                f.setupScreen(
                        isSpanish ? R.drawable.screen8 : R.drawable.screen8_eng ,
                        getString(R.string.title_add_bussine),
                        getString(R.string.body_add_bussine)
                );

                return f;
            }
        };


        FragmentWelcomePage page9 = new FragmentWelcomePage() {
            @Override
            protected Fragment fragment() {
                WelComePageFragmentPersonal f = new WelComePageFragmentPersonal();
                // The taxi page uses title_taxi_request as its title and title_request_taxi as its
                // body.
                f.setupScreen(
                        isSpanish ? R.drawable.screen9 : R.drawable.screen9_eng,
                        getString(R.string.title_taxi_request),
                        getString(R.string.title_request_taxi)
                );

                return f;
            }
        };
        // The order of the page() calls sets the order shown, so page9 comes first;
        // swipeToDismiss(true) lets a swipe close the screen, and the activity fades out on exit.
        return new WelcomeConfiguration.Builder(this)
                .page(page9)
                .page(page1)
                .page(page2)
                .page(page3)
                .page(page4)
                .page(page5)
                .page(page6)
                .page(page7)
                .page(page8)
                .swipeToDismiss(true)
                .defaultBackgroundColor(R.color.gradient_start)
                .exitAnimation(android.R.anim.fade_out)
                .build();
    }


    /**
     * With mKey null, two calls return two different UUIDs, so the key stays the same between
     * calls only once mKey is set.
     */
    public static String welcomeKey() {
        return mKey == null ? UUID.randomUUID().toString() : mKey;
    }

    /**
     * One intro page: a picture, a title and a subtitle shown in fragment_intro_app.
     */
    public static class WelComePageFragmentPersonal extends Fragment {

        // bound by MainActivity$WelComePageFragmentPersonal$$ViewBinder
        ImageView imageIntro;
        TextView pageTitle;
        TextView pageSubtitle;
        LinearLayout linearLayout;
        LinearLayout content;

        /**
         * Also kept in the arguments, which the system hands back when it recreates the fragment.
         */
        int image;
        String title, subtitle;

        /**
         * The system recreates fragments through this empty constructor, so the values must come
         * from the arguments, not from constructor parameters.
         */
        public WelComePageFragmentPersonal() {

        }
        /**
         * Must be called before the fragment is added, since setArguments is refused once the
         * fragment's state is saved; the welcome pages call it right after construction.
         */
        public void setupScreen(int image, String title, String subtitle) {

            this.image = image;
            this.title = title;
            this.subtitle = subtitle;
            Bundle args = new Bundle();
            args.putInt("image", image);
            args.putString("title", title);
            args.putString("subtitle", subtitle);
            setArguments(args);
    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_intro_app, container, false);
            // Binding sets imageIntro, pageTitle and pageSubtitle, which the lines below use.
            ButterKnife.bind(this, view);
            // Read back from the arguments because after recreation the fields hold only their
            // defaults, 0 and null.
            image = getArguments().getInt("image");
            title = getArguments().getString("title");
            subtitle = getArguments().getString("subtitle");

            // Picasso loads the drawable resource id into the image view asynchronously.
            Picasso.get().load(image).into(imageIntro);
            pageTitle.setText(title);
            pageSubtitle.setText(subtitle);

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the bound views once the view is gone, since the fragment object itself can
            // outlive its view.
            ButterKnife.unbind(this);
        }
    }

}
