/*
 * Shows a language picker and stores the chosen code in the private preferences file MIRACAST-X
 * under LOCALE, with a LOCALE_SET boolean recording that a choice was made. getActivityName reads
 * the from extra and sets the lazily inflated binding as content. onAdsReady wires the back button
 * and, after a one-second delay, attaches a LanguageAdapter listing eight fixed languages. Tapping
 * a row passes its code to a callback: the saved code either finishes the screen or opens
 * MainActivity; any other code is saved, applied to the resources, and the app's launch activity
 * is restarted. Companion holds the preference reads, writes and locale application.
 */
package com.dortevo.miracast.chromecast.casttotv.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevo.miracast.chromecast.casttotv.activities.MainActivity;

import com.dortevo.miracast.chromecast.casttotv.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Locale;

import databinding.ActivityLanguageBinding;
import databinding.LanguageItemBinding;

import app.ui.AppUtils;
import app.ui.LocaleModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class AppLanguage  extends BaseAdActivity {

    public static final Companion companion = new Companion(null);
    /**
     * Empty when the intent carried no from extra. In that case onAdsReady leaves ivBack alone,
     * and reselecting the saved language moves on to MainActivity instead of only finishing.
     */
    public String fromScreen;

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * restartApp call below already reads the new code through getSavedLanguage.
     */
    public final void saveAndApplyLanguage(Activity activityContext, String selectedCode) {
        SharedPreferences prefs = activityContext.getSharedPreferences("MIRACAST-X", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LOCALE", selectedCode);
        editor.apply();
        AppUtils.logError(selectedCode);
        restartApp(activityContext); // Only when language changes
    }


    /**
     * Re-reads the code from preferences rather than taking it as a parameter. It builds a Locale,
     * makes it the JVM default, sets it on a copy of the current configuration and pushes that
     * copy into the resources. The layout direction is set too, so right-to-left codes such as ar
     * and ur mirror the layout.
     */
    public final void restartApp(Activity activityContext) {
        String sLanguageToLoad = companion.getSavedLanguage(activityContext);
        Locale locale = new Locale(sLanguageToLoad);
        Resources resources = activityContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        Locale.setDefault(locale);
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        companion.setLanguageSet(this, true);

        // Relaunches the package's entry activity. checkNotNull throws if the package declares no
        // launch intent, so startActivity is never reached with null.
        Intent i = activityContext.getBaseContext().getPackageManager().getLaunchIntentForPackage(activityContext.getBaseContext().getPackageName());
        Intrinsics.checkNotNull(i);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityContext.startActivity(i);
    }

    @Override
    public void onAdsReady() {
        // The back button is shown only for a non-empty fromScreen; otherwise ivBack keeps the
        // visibility the layout gives it.
        if (!Intrinsics.areEqual(fromScreen, "")) {
            AppUtils.show(getBinding().ivBack);
        }
        getBinding().ivBack.setOnClickListener(view -> {
            onBackClicked(this,view);
        });
        LanguageAdapter adapter = new LanguageAdapter(this, new Function1() {
            @Override
            public Object invoke(Object selectedLanguage) {
                Intrinsics.checkNotNullParameter(selectedLanguage, "onSelectedLanguage");
                // Compares the tapped code with the saved one. For example, with nothing saved,
                // tapping English matches the en default, and no restart happens.
                if (Intrinsics.areEqual(selectedLanguage, companion.getSavedLanguage(AppLanguage.this))) {
                    // User selected the same language
                    if (!Intrinsics.areEqual(fromScreen, "")) {
                        finish();
                    } else {
                        // Without a from extra, picking the already-saved language still records
                        // LOCALE_SET and opens MainActivity, even though LOCALE is not rewritten.
                        companion.setLanguageSet(AppLanguage.this, true);
                        startActivity(new Intent(AppLanguage.this, MainActivity.class));
                        finish();
                    }
                }else {
                    // A different code is saved and applied, and the app is relaunched through
                    // saveAndApplyLanguage.
                    AppLanguage.changeLanguage(AppLanguage.this, AppLanguage.this, (String) selectedLanguage);
                }
                // Function1 needs a return value; onItemClicked discards it.
                return Unit.INSTANCE;
            }
        });
        // Posted to the main looper with a 1000 ms delay, so the list stays empty for about a
        // second after onAdsReady runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            attachAdapter(this, adapter);
        }, 1000);
    }

    /**
     * Forwards to saveAndApplyLanguage on the given screen; the selection callback calls it for
     * any code that differs from the saved one.
     */
    public static final void changeLanguage(AppLanguage screen, Activity activity, String language) {
        screen.saveAndApplyLanguage(activity, language);
    }

    /**
     * Ignores the clicked view and just finishes the screen.
     */
    public static final void onBackClicked(AppLanguage screen,View it) {
        Intrinsics.checkNotNullParameter(screen, "this$0");
        screen.finish();
    }

    @Override
    public String getActivityName() {
        // Works through side effects as well as its return value. It sets fromScreen from the from
        // extra, using an empty string when the intent or extra is missing. It then sets the
        // content view to the binding root, which inflates the binding if this is the first
        // access.
        Intent intent = this.getIntent();
        String stringExtra = intent != null ? intent.getStringExtra("from") : null;
        this.fromScreen = stringExtra != null ? stringExtra : "";
        setContentView(this.getBinding().getRoot());
        return "language";
    }

    public static final void attachAdapter(AppLanguage screen, LanguageAdapter adapter) {
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        screen.getBinding().rvLanguages.setAdapter(adapter);
    }

    /**
     * Inflation needs getLayoutInflater, which depends on the activity's attached context.
     * BindingFactory therefore runs on the first getBinding call instead of in this constructor.
     */
    public AppLanguage() {

        // Binding is inflated lazily on first access
        final class BindingFactory extends Lambda implements Function0 {

            @Override
            public final ActivityLanguageBinding invoke() {
                return ActivityLanguageBinding.inflate(AppLanguage.this.getLayoutInflater());
            }

            BindingFactory() {
                super(0);
            }
        }

        this.binding = LazyKt.lazy(new BindingFactory());
        // Default value until getActivityName replaces it with the intent's from extra or an empty
        // string.
        this.fromScreen = "splash";
    }


    /**
     * The first call inflates the layout through BindingFactory; later calls return the same
     * binding instance.
     */
    public final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) this.binding.getValue();
    }
    public final Lazy binding;

    public static final String getFromScreen(AppLanguage screen) {
        return screen.fromScreen;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Falls back to en when LOCALE has never been written. A fresh install therefore counts as
         * English, both for the check mark in bindItem and for the same-language test in
         * onAdsReady.
         */
        public final String getSavedLanguage(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");

            SharedPreferences preferences = ctx.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

            // Return saved language or default "en"
            String lang = preferences.getString("LOCALE", "en");
            Intrinsics.checkNotNull(lang);

            return lang;
        }

        public final boolean isLanguageSet(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            SharedPreferences prefs = context.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE);
            // Reads the boolean that setLanguageSet stores, defaulting to false when it was never
            // written.
            return prefs.getBoolean("LOCALE_SET", false);
        }

        /**
         * Applies the saved locale with the same steps as restartApp, but without relaunching
         * anything. It returns the modified configuration copy.
         */
        public final Configuration applyLocale(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            String sLanguageToLoad = companion.getSavedLanguage(activity);
            Locale locale = new Locale(sLanguageToLoad);

            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");

            Configuration configuration = new Configuration(resources.getConfiguration());

            // Modify configuration
            Locale.setDefault(locale);
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);

            // Apply updated configuration
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

            return configuration;
        }

        /**
         * Writes LOCALE_SET with apply, so the value is visible to later reads in this process at
         * once while the disk write happens in the background.
         */
        public final void setLanguageSet(Context context, boolean value) {
            Intrinsics.checkNotNullParameter(context, "context");

            SharedPreferences prefs = context.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("LOCALE_SET", value);
            editor.apply();
        }
    }


    /**
     * Lists the selectable languages and reports a tapped row's code through onSelected; it does
     * not change the saved language itself.
     */
    public final class LanguageAdapter extends RecyclerView.Adapter {

        public ArrayList<LocaleModel> items;
        public Function1 onSelected;

        /**
         * Builds eight entries in the display order en, ar, it, es, fr, de, ur, hi. Each
         * LocaleModel gets the localized name, a boolean that is true only for English, the code
         * stored under LOCALE, and a string that bindItem shows in tvUnicode.
         */
        public LanguageAdapter(Activity context, Function1 selectedData) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(selectedData, "selectedData");

            this.onSelected = selectedData;
            this.items = new ArrayList<>();

            // English
            String englishName = context.getString(R.string.english);
            // Names come from string resources, so they appear in the currently applied locale.
            Intrinsics.checkNotNullExpressionValue(englishName, "getString(...)");
            items.add(new LocaleModel(englishName, true, "en", "\ud83c\uddec\ud83c\udde7"));

            String arabicName = context.getString(R.string.arabic);
            Intrinsics.checkNotNullExpressionValue(arabicName, "getString(...)");
            items.add(new LocaleModel(arabicName, false, "ar", "\ud83c\udde6\ud83c\uddea"));
            String italianName = context.getString(R.string.italian);
            Intrinsics.checkNotNullExpressionValue(italianName, "getString(...)");
            items.add(new LocaleModel(italianName, false, "it", "\ud83c\uddee\ud83c\uddf9"));

            String spanishName = context.getString(R.string.spanish);
            Intrinsics.checkNotNullExpressionValue(spanishName, "getString(...)");
            items.add(new LocaleModel(spanishName, false, "es", "\ud83c\uddea\ud83c\uddf8"));

            String frenchName = context.getString(R.string.french);
            Intrinsics.checkNotNullExpressionValue(frenchName, "getString(...)");
            items.add(new LocaleModel(frenchName, false, "fr", "\ud83c\uddeb\ud83c\uddf7"));

            String germanName = context.getString(R.string.german);
            Intrinsics.checkNotNullExpressionValue(germanName, "getString(...)");
            items.add(new LocaleModel(germanName, false, "de", "\ud83c\udde9\ud83c\uddea"));

            String urduName = context.getString(R.string.urdu);
            Intrinsics.checkNotNullExpressionValue(urduName, "getString(...)");
            items.add(new LocaleModel(urduName, false, "ur", "\ud83c\uddf5\ud83c\uddf0"));

            String hindiName = context.getString(R.string.hindi);
            Intrinsics.checkNotNullExpressionValue(hindiName, "getString(...)");
            items.add(new LocaleModel(hindiName, false, "hi", "\ud83c\uddee\ud83c\uddf3"));



        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates LanguageViewHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            bindItem((LanguageViewHolder) holder, items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            LanguageItemBinding binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new LanguageViewHolder(binding);
        }

        // View Holder
        public final class LanguageViewHolder extends RecyclerView.ViewHolder {



            public LanguageItemBinding binding;

            public LanguageViewHolder(LanguageItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.binding = binding;
            }

            public final LanguageItemBinding getBinding() {
                return this.binding;
            }
        }

        // Bind UI Item
        public final void bindItem(LanguageViewHolder holder, LocaleModel item) {

            // The check mark is set both ways on each bind, so a recycled row that showed it
            // earlier is hidden again. The decision comes from the saved code, not from the
            // LocaleModel boolean. For example, with LOCALE = fr only the French row shows
            // ivSelected, and with nothing saved English does. The click listener is replaced on
            // each bind, so it always refers to the row's current item.
            LanguageItemBinding binding = holder.getBinding();
            binding.tvName.setText(item.getName());
            binding.tvUnicode.setText(item.getUnicode());

            // Check if selected
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            boolean isSelected = Intrinsics.areEqual(item.getIndication(), companion.getSavedLanguage(context));


            binding.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            // Click listener
            holder.getBinding().getRoot().setOnClickListener(view ->  onItemClicked(this, item, view));
        }


        /**
         * Passes only the item's code, for example de, to onSelected; the returned value is
         * discarded.
         */
        public static final void onItemClicked(LanguageAdapter adapter, LocaleModel dataItem, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(dataItem, "$dataItem");
            adapter.onSelected.invoke(dataItem.getIndication());

        }

    }
}
