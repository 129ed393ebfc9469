// Stand-in for the Titanium SDK's app metadata interface (outside code no registry serves).
package org.appcelerator.titanium;

public interface ITiAppInfo {
	String getDeployType();
}
