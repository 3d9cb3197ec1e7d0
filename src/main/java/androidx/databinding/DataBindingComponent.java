package androidx.databinding;

/**
 * The data binding compiler generates this interface per app, with a getter for each class that
 * holds instance binding adapters. This app has none, so it is empty.
 */
public interface DataBindingComponent {
}
