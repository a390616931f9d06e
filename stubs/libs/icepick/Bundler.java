// Stand-in for Icepick (frankiesardo): the type of a custom field bundler, as the generated classes name it.
package icepick;

public interface Bundler<T> {
}
