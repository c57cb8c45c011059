/*
 * Immutable value holding a locale's display name, a selection flag and two descriptive strings.
 * equals and hashCode both use all four fields, so two models match only if their selection state
 * also matches. The selected flag has no getter and is read through its public field.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleModel {
    public final String name;
    public final boolean selected;
    public final String indication;
    public final String unicode;

    public LocaleModel(String name, boolean selected, String indication, String unicode) {
        // The three strings must be non-null, because hashCode calls methods on them without
        // checking.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(indication, "indication");
        Intrinsics.checkNotNullParameter(unicode, "unicode");
        this.name = name;
        this.selected = selected;
        this.indication = indication;
        this.unicode = unicode;
    }

    public final String getIndication() {
        return this.indication;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUnicode() {
        return this.unicode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocaleModel)) {
            return false;
        }
        LocaleModel localesModel = (LocaleModel) o;
        return Intrinsics.areEqual(this.name, localesModel.name) && this.selected == localesModel.selected && Intrinsics.areEqual(this.indication, localesModel.indication) && Intrinsics.areEqual(this.unicode, localesModel.unicode);
    }

    public int hashCode() {
        // Combines the same four fields that equals compares with the usual 31 multiplier, so
        // equal models hash alike.
        return (((((this.name.hashCode() * 31) + Boolean.hashCode(this.selected)) * 31) + this.indication.hashCode()) * 31) + this.unicode.hashCode();
    }

    public String toString() {
        return "LocalesModel(name=" + this.name + ", selected=" + this.selected + ", indication=" + this.indication + ", unicode=" + this.unicode + ")";
    }
}
