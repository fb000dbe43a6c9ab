/*
 * Component and factory types used to inject MainActivity instances.
 */
package app.ui;

public interface MainActivityComponent extends k3.b_2 {
    interface Factory extends k3.b_2.a_2 {
    }
}
