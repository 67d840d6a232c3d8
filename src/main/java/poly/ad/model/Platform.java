/*
 * Gives each ad network a fixed numeric id, set in its constructor and independent of declaration
 * order; UnName has 0 though it is declared last.
 */
package poly.ad.model;

/** The ad networks behind a shown or failed ad; UnName when it is not known. */
public enum Platform {
    Admob(1), Applovin(2), Bigo(3), Facebook(4), Inmobi(5), Mintegral(6), Pangle(7), TopOn(8), Vungle(9), UnName(0);

    private final int id;

    Platform(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
