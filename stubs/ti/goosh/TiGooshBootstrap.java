// Stand-in for the bootstrap of ti.goosh, a third-party Titanium module no registry serves.
package ti.goosh;

public final class TiGooshBootstrap {
}
