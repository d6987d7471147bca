/*
 * Checks the numbers the spear animation is built from, against the iron spear's use timings. The
 * parameterized test samples `SpearUseParams.fromKineticWeapon` at one time in each phase and
 * compares all eight progress values in one go. The other tests check `progress` on a window of
 * zero length and check that each easing curve keeps both ends fixed.
 */
package tr.prirora.mountsofmayhem.client.anim;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import tr.prirora.mountsofmayhem.spear.SpearSpecs;

class SpearUseParamsTest {
    /** The iron spear: raise 0..12, sway 42..62, lower 127..167 (input 20 ticks late), raise back 232..237. */
    @ParameterizedTest
    @CsvSource({
        "  6.0, 0.5, 1, 0, 0,   0, 0,     0,   0",
        " 10.8, 0.9, 1, 1, 0.5, 0, 0,     0,   0",
        " 52.0, 1,   1, 1, 1, 0.5, 0,     0,   1.7321",
        "147.0, 1,   1, 1, 1,   1, 0.875, 0,   2",
        "234.5, 1,   1, 1, 1,   1, 1,     0.5, 1.7321",
        "237.0, 1,   1, 1, 1,   1, 1,     1,   0"})
    void phasesFollowTheSpearsUseTimes(float time, float raise, float raiseStart, float raiseMiddle, float raiseEnd, float sway,
            float lower, float raiseBack, float swayIntensity) {
        // Each row's time sits at or inside one window. For example, 6.0 ticks in the 0..12 raise
        // gives 6 / 12 = 0.5, 52.0 in the 42..62 sway gives 10 / 20 = 0.5, and 234.5 in the
        // 232..237 raise back gives 2.5 / 5 = 0.5. At 147.0 the lower window 127..167 is linearly
        // 0.5, but the expected value is 0.875, so that value is eased.
        SpearUseParams p = SpearUseParams.fromKineticWeapon(SpearSpecs.IRON.kinetic(), time);
        // The tolerance of 1.0E-4 lets the rounded table value 1.7321 match the computed sway
        // intensity. The expected and actual arrays must list the values in the same order as the
        // CSV columns.
        assertArrayEquals(new float[] {raise, raiseStart, raiseMiddle, raiseEnd, sway, lower, raiseBack, swayIntensity},
                new float[] {p.raiseProgress(), p.raiseProgressStart(), p.raiseProgressMiddle(), p.raiseProgressEnd(), p.swayProgress(),
                        p.lowerProgress(), p.raiseBackProgress(), p.swayIntensity()}, 1.0E-4F);
    }

    @Test
    void aZeroLengthWindowIsAStepAtItsEnd() {
        // With start and end both 5, any time before 5 gives 0 and a time of exactly 5 gives 1. A
        // window of zero length therefore acts as a step, with no division by its length.
        assertEquals(0.0F, SpearUseParams.progress(4.9F, 5.0F, 5.0F));
        assertEquals(1.0F, SpearUseParams.progress(5.0F, 5.0F, 5.0F));
    }

    @Test
    void eachEaseMapsZeroToZeroAndOneToOne() {
        List<UnaryOperator<Float>> eases = List.of(SpearEase::inQuad, SpearEase::outCubic, SpearEase::inOutSine, SpearEase::inOutExpo,
                SpearEase::inCirc, SpearEase::outCirc, SpearEase::outBack, SpearEase::inOutBack, SpearEase::inOutElastic);
        for (UnaryOperator<Float> ease : eases) {
            // The position in the list names the failing ease in the message, because method
            // references have no readable name.
            assertEquals(0.0F, ease.apply(0.0F), 1.0E-6F, "ease " + eases.indexOf(ease));
            assertEquals(1.0F, ease.apply(1.0F), 1.0E-6F, "ease " + eases.indexOf(ease));
        }
    }
}
