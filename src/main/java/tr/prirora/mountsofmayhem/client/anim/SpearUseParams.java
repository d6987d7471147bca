/*
 * Derives animation phases from a spear's kinetic timings and the ticks it has been held. progress
 * maps a time linearly into 0..1 over a tick window. fromKineticWeapon lays out windows for
 * raising, swaying, lowering and raising back, then stores eased mixes and sway oscillations in
 * the record.
 */
package tr.prirora.mountsofmayhem.client.anim;

import net.minecraft.util.Mth;

import tr.prirora.mountsofmayhem.spear.SpearKineticWeapon;

/**
 * Spear use animation parameters, derived from the spear's kinetic weapon timings.
 */
public record SpearUseParams(
        float raiseProgress,
        float raiseProgressStart,
        float raiseProgressMiddle,
        float raiseProgressEnd,
        float swayProgress,
        float lowerProgress,
        float raiseBackProgress,
        float swayIntensity,
        float swayScaleSlow,
        float swayScaleFast) {

    public static SpearUseParams fromKineticWeapon(SpearKineticWeapon kinetic, float time) {
        float finishRaisingTick = kinetic.delayTicks();
        // Each later window ends at a condition's maxDurationTicks counted from the end of
        // raising; sway takes the last 20 ticks, lowering the last 40, and raising back the last
        // 5.
        float finishSwayingTick = kinetic.dismountCondition().maxDurationTicks() + finishRaisingTick;
        float startSwayingTick = finishSwayingTick - 20.0f;
        float finishLoweringTick = kinetic.knockbackCondition().maxDurationTicks() + finishRaisingTick;
        float startLoweringTick = finishLoweringTick - 40.0f;
        float finishRaisingBackTick = kinetic.damageCondition().maxDurationTicks() + finishRaisingTick;

        // With delayTicks 10, time 5 gives 0.5, which splits into start 1, middle 0 and end 0.
        float raiseProgress = progress(time, 0.0f, finishRaisingTick);
        float raiseProgressStart = progress(raiseProgress, 0.0f, 0.5f);
        float raiseProgressMiddle = progress(raiseProgress, 0.5f, 0.8f);
        float raiseProgressEnd = progress(raiseProgress, 0.8f, 1.0f);
        float swayProgress = progress(time, startSwayingTick, finishSwayingTick);
        float lowerProgress =
                SpearEase.outCubic(SpearEase.inOutElastic(progress(time - 20.0f, startLoweringTick, finishLoweringTick)));
        float raiseBackProgress = progress(time, finishRaisingBackTick - 5.0f, finishRaisingBackTick);
        float swayIntensity = 2.0f * SpearEase.outCirc(swayProgress) - 2.0f * SpearEase.inCirc(raiseBackProgress);
        // Sway phases advance 19° and 30° per tick and are scaled by swayIntensity, so both are 0
        // whenever the intensity is 0.
        float swayScaleSlow = Mth.m_14031_(time * 19.0f * ((float) Math.PI / 180)) * swayIntensity;
        float swayScaleFast = Mth.m_14031_(time * 30.0f * ((float) Math.PI / 180)) * swayIntensity;
        return new SpearUseParams(
                raiseProgress,
                raiseProgressStart,
                raiseProgressMiddle,
                raiseProgressEnd,
                swayProgress,
                lowerProgress,
                raiseBackProgress,
                swayIntensity,
                swayScaleSlow,
                swayScaleFast);
    }

    public static float progress(float time, float start, float end) {
        // A zero-length window becomes a step at end, avoiding division by zero; with delayTicks 0
        // the spear shows fully raised from time 0.
        return end == start ? (time >= end ? 1.0f : 0.0f) : Mth.m_14036_((time - start) / (end - start), 0.0f, 1.0f);
    }
}
