// Stand-in for the bootstrap of ti.flurry, a third-party Titanium module no registry serves.
package ti.flurry;

public final class FlurryAndroidBootstrap {
}
