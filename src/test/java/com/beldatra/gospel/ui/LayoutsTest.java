/*
 * Inflates each layout file in the module's layout folder with the app theme into a FrameLayout,
 * and fails with the layout's name if nothing was added. Layouts whose root tag starts with
 * "layout/" are inflated a second time through DataBindingUtil, so their binding class is checked
 * too.
 */
package com.beldatra.gospel.ui;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates: the bound ones (root tagged layout/..._0) through their binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() {
        // The theme wrapper lets theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so the test must run from the module folder; otherwise list()
        // returns null and the loop throws.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = inflater.getContext().getResources().getIdentifier(name, "layout", "com.beldatra.gospel");
            FrameLayout parent = new FrameLayout(inflater.getContext());
            inflater.inflate(id, parent, true);
            View root = parent.getChildAt(0);
            assertNotNull(name, root);
            // String.valueOf turns a missing tag into "null", so untagged roots skip the binding
            // check without throwing.
            if (String.valueOf(root.getTag()).startsWith("layout/")) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), true);
                assertNotNull(name, binding);
            }
        }
    }
}
