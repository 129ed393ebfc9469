// Stand-in for the bootstrap of com.rkam.swiperefreshlayout, a third-party Titanium module no registry serves.
package com.rkam.swiperefreshlayout;

public final class SwiperefreshlayoutBootstrap {
}
