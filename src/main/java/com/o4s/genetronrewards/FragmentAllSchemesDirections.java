package com.o4s.genetronrewards;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Holds the single action that leads from the scheme list to the scheme instructions. It carries
 * no arguments: the instructions read the chosen scheme from the shared view model.
 */
public class FragmentAllSchemesDirections {
    private FragmentAllSchemesDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentAllSchemesToFragmentSchemeInstruction() {
        // The bundle is always empty. ActionOnlyNavDirections compares equal to another of its
        // kind with the same action id.
        return new ActionOnlyNavDirections(R.id.action_fragmentAllSchemes_to_fragmentSchemeInstruction);
    }
}
