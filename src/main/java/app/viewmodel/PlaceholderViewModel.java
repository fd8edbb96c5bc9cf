package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * No-op ViewModel that does not connect to any backend.
 */
public class PlaceholderViewModel extends ViewModel {
    /**
     * No code reads or writes this field.
     */
    private MutableLiveData placeholderData = new MutableLiveData<>();
}
