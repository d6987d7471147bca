/*
 * Easing curves that turn a linear progress value t into a shaped one, mostly on 0..1. Each is a
 * static, stateless function of t alone, so any caller can use any curve on any frame. The three
 * constants tune how far the back curves overshoot and how fast the elastic curve oscillates.
 */
package tr.prirora.mountsofmayhem.client.anim;

/**
 * Standard easing curves on 0..1: each maps 0 to 0 and 1 to 1.
 */
public final class SpearEase {
    /**
     * Overshoot amount for outBack. For example, outBack(0.5) has shifted = -0.5 and gives 1 +
     * 2.70158 * -0.125 + 1.70158 * 0.25 ≈ 1.0877, which passes 1 before it settles.
     */
    private static final float BACK = 1.70158F;
    /**
     * The larger overshoot used on each half of inOutBack.
     */
    private static final float BACK_IN_OUT = BACK * 1.525F;
    /**
     * Angular step of the elastic wave: one full sine cycle per 4.5 units of its phase.
     */
    private static final float ELASTIC_IN_OUT = (float) (2.0 * Math.PI / 4.5);

    private SpearEase() {}

    public static float inQuad(float t) {
        return t * t;
    }

    public static float outCubic(float t) {
        float inverse = 1.0F - t;
        return 1.0F - inverse * inverse * inverse;
    }

    public static float inOutSine(float t) {
        return (float) -(Math.cos(Math.PI * t) - 1.0) / 2.0F;
    }

    public static float inOutExpo(float t) {
        // These end guards are needed because the formula alone does not reach the ends: at t = 0
        // it gives 2^-10 / 2 ≈ 0.00049, not 0.
        if (t <= 0.0F) return 0.0F;
        if (t >= 1.0F) return 1.0F;
        // The two halves meet at t = 0.5: 2^0 / 2 = 0.5 and (2 - 2^0) / 2 = 0.5.
        return t < 0.5F
                ? (float) Math.pow(2.0, 20.0 * t - 10.0) / 2.0F
                : (2.0F - (float) Math.pow(2.0, -20.0 * t + 10.0)) / 2.0F;
    }

    public static float inCirc(float t) {
        return 1.0F - (float) Math.sqrt(1.0 - t * t);
    }

    public static float outCirc(float t) {
        return (float) Math.sqrt(1.0 - (t - 1.0) * (t - 1.0));
    }

    public static float outBack(float t) {
        float shifted = t - 1.0F;
        return 1.0F + (BACK + 1.0F) * shifted * shifted * shifted + BACK * shifted * shifted;
    }

    public static float inOutBack(float t) {
        float doubled = 2.0F * t;
        // At t = 0.5, doubled is 1 and the first branch gives ((c + 1) - c) / 2 = 0.5, so the
        // curve has no jump between its halves.
        return t < 0.5F
                ? doubled * doubled * ((BACK_IN_OUT + 1.0F) * doubled - BACK_IN_OUT) / 2.0F
                : ((doubled - 2.0F) * (doubled - 2.0F) * ((BACK_IN_OUT + 1.0F) * (doubled - 2.0F) + BACK_IN_OUT) + 2.0F) / 2.0F;
    }

    public static float inOutElastic(float t) {
        // The ends are pinned here too, because at t = 0 the power term alone is not 0.
        if (t <= 0.0F) return 0.0F;
        if (t >= 1.0F) return 1.0F;
        double wave = Math.sin((20.0 * t - 11.125) * ELASTIC_IN_OUT);
        return t < 0.5F
                ? (float) (-(Math.pow(2.0, 20.0 * t - 10.0) * wave) / 2.0)
                : (float) (Math.pow(2.0, -20.0 * t + 10.0) * wave / 2.0 + 1.0);
    }
}
