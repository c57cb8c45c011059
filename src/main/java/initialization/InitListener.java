package initialization;

/** Told once when the ads SDK has initialised. */
public interface InitListener {
    void onInitComplete(InitStatus status);
}
