package internal;

import android.os.IInterface;

/** Hears the rewards an ad grants. */
public interface RewardListener extends IInterface {
}
