/*
 * Abstract base type that joins the application's lifecycle and startup hooks with a set of entry
 * point and component interfaces; it declares no members of its own.
 */
package cn.norvavio.ainote;

import unnamed.AppEntryPoint;
import unnamed.ComponentEntryPoint;
import unnamed.ComponentProvider;
import unnamed.GeneratedComponent;
import unnamed.InjectorEntryPoint;
import unnamed.ValueSupplier;

public abstract class AINoteBase implements AINoteApplication.LifecycleHook, AINoteApplication.StartupHook, AppEntryPoint, ComponentEntryPoint, ValueSupplier, GeneratedComponent, ComponentProvider, InjectorEntryPoint {
}
