package app.listeners;

public final class EarnMoneyAdCloseCallback implements l4.c_2 {
    /**
     * Empty body: a() changes no activity or ad state.
     */
    @Override
    public void a() {

    }
}
