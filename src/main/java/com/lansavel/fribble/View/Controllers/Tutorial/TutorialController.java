/*
 * Fragment that shows the tutorial screen. onAttach keeps the hosting MainActivity and
 * onCreateView inflates the tutorial layout into binding. onViewCreated then passes this fragment
 * to the bottom bar, which forwards it to the shuffle button so the button's tap handler can reach
 * the bar's views through binding.
 */
package com.lansavel.fribble.View.Controllers.Tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.databinding.ControllerTutorialBinding;

public class TutorialController extends Fragment {
    
    MainActivity activity;
    public ControllerTutorialBinding binding;
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ControllerTutorialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has set binding, which this call needs.
        binding.bottomBar.setController(this);
    }
}
