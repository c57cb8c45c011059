package internal;

import android.os.IInterface;

/** Receives ads the app renders itself. */
public interface CustomRenderedAdListener extends IInterface {
}
