// Stands in for a service interface of the maker's SDKs, which no registry serves: the app supplies
// a title and label through it (the SDKs look it up by the pyramid @Service annotation). The stand-
// in SDKs never ask it.
package label;

public interface LabelService {
    String getTitle();

    String getLabel();
}
