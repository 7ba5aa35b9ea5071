package app.payment;

/**
 * The application's deal payment dependencies.
 */
public interface PaymentComponent extends app.account.AccountComponent {
}
