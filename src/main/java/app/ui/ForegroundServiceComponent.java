/*
 * Component and factory types used to inject ForegroundService instances.
 */
package app.ui;

public interface ForegroundServiceComponent extends k3.b_2 {
    interface Factory extends k3.b_2.a_2 {
    }
}
