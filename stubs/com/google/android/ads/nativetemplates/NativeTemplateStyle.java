// Stand-in for Google's Native Templates NativeTemplateStyle (a source module, not served): the default style.
package com.google.android.ads.nativetemplates;

public final class NativeTemplateStyle {
    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
