package ads.client;

import android.os.IInterface;

/** Loads ads with the options its builder gathered. */
public interface IAdLoader extends IInterface {
}
