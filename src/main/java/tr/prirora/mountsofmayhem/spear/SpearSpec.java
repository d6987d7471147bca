/*
 * Bundles a tier's id, raw stats, reach, charge behaviour and jab behaviour. All are built
 * together by SpearSpecs.create.
 */
package tr.prirora.mountsofmayhem.spear;

public record SpearSpec(
        String id,
        SpearMaterialSpec material,
        SpearAttackRange range,
        SpearKineticWeapon kinetic,
        SpearPiercingWeapon piercing
) {}
