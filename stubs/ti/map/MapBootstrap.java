// Stand-in for the bootstrap of ti.map, a third-party Titanium module no registry serves.
package ti.map;

public final class MapBootstrap {
}
