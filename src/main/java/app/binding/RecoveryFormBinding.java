/*
 * Gives typed access to an already inflated form whose root is a ConstraintLayout. bind walks the
 * children in one fixed order, starting with the header. Along the way it checks labels,
 * containers, text inputs, PinView fields, a switch, a NestedScrollView, the footer and two
 * SeedPhraseInputView fields. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id. The header and footer children are wrapped in nested
 * HeaderBinding and FooterBinding2 objects as they are reached. The private constructor copies
 * each reference into a public final field only after every lookup succeeds, so callers never see
 * a partly bound form.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garbedor.hedgehog.R;
import com.garbedor.hedgehog.customviews.SeedPhraseInputView;
import com.chaos.view.PinView;

public final class RecoveryFormBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested HeaderBinding built from the child with id R.id.form_header, not a view; it is the
   * first thing bind looks up.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  /**
   * Each labelN field comes from the numbered label id: labelOne from R.id.label_1, and so on
   * through labelTwentyFour from R.id.label_24.
   */
  @NonNull
  public final TextView labelOne;

  /**
   * Each containerN field comes from the numbered container id, e.g. containerTwo from
   * R.id.container_2; containerThree alone uses R.id.container3.
   */
  @NonNull
  public final LinearLayout containerOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * pinViewOne, pinViewTwo and pinViewThree come from ids of the same names and are checked in
   * that order, pinViewOne early and the other two near the end.
   */
  @NonNull
  public final PinView pinViewOne;

  /**
   * iconOne, iconTwo and iconThree are ImageView children found by ids of the same names.
   */
  @NonNull
  public final ImageView iconOne;

  /**
   * inputOne through inputNine are TextInputEditText children found by ids of the same names and
   * looked up in numeric order.
   */
  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final LinearLayout containerTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final LinearLayout containerThree;

  @NonNull
  public final TextInputEditText inputTwo;

  /**
   * The form's only SwitchCompat, filled from R.id.toggleSwitch.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout containerFour;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final LinearLayout containerFive;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final LinearLayout containerSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextInputEditText inputFour;

  @NonNull
  public final LinearLayout containerSeven;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  /**
   * Filled from R.id.nestedScrollView, so the field and id names differ.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText inputFive;

  @NonNull
  public final LinearLayout containerEight;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  /**
   * A nested FooterBinding2 built from the child with id R.id.footerBinding; unlike the header, it
   * is bound midway through the lookups.
   */
  @NonNull
  public final FooterBinding2 footerBinding;

  @NonNull
  public final TextInputEditText inputSix;

  @NonNull
  public final LinearLayout containerNine;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelFourteen;

  @NonNull
  public final LinearLayout containerTen;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final LinearLayout containerEleven;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final LinearLayout containerTwelve;

  @NonNull
  public final LinearLayout containerThirteen;

  @NonNull
  public final TextView labelSeventeen;

  @NonNull
  public final PinView pinViewTwo;

  @NonNull
  public final TextView labelEighteen;

  @NonNull
  public final PinView pinViewThree;

  @NonNull
  public final TextInputEditText inputSeven;

  @NonNull
  public final LinearLayout containerFourteen;

  @NonNull
  public final TextView labelNineteen;

  @NonNull
  public final TextInputEditText inputEight;

  @NonNull
  public final LinearLayout containerFifteen;

  @NonNull
  public final TextView labelTwenty;

  /**
   * seedPhraseOne and seedPhraseTwo are SeedPhraseInputView children looked up back to back from
   * ids of the same names.
   */
  @NonNull
  public final SeedPhraseInputView seedPhraseOne;

  @NonNull
  public final SeedPhraseInputView seedPhraseTwo;

  @NonNull
  public final TextView labelTwentyOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView labelTwentyTwo;

  @NonNull
  public final TextInputEditText inputNine;

  @NonNull
  public final LinearLayout containerSixteen;

  @NonNull
  public final TextView labelTwentyThree;

  @NonNull
  public final TextView labelTwentyFour;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, so a
   * swapped argument in the call at the end of bind would still compile and would silently store
   * the wrong view in a field. Keep the two orders matched.
   */
  private RecoveryFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBinding headerBinding, @NonNull TextView labelOne,
      @NonNull LinearLayout containerOne, @NonNull TextView labelTwo,
      @NonNull PinView pinViewOne, @NonNull ImageView iconOne,
      @NonNull TextInputEditText inputOne, @NonNull LinearLayout containerTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull LinearLayout containerThree, @NonNull TextInputEditText inputTwo,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView labelFive, @NonNull ImageView iconTwo,
      @NonNull LinearLayout containerFour, @NonNull TextView labelSix,
      @NonNull LinearLayout containerFive, @NonNull TextInputEditText inputThree,
      @NonNull LinearLayout containerSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextInputEditText inputFour,
      @NonNull LinearLayout containerSeven, @NonNull TextView labelNine,
      @NonNull TextView labelTen, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText inputFive, @NonNull LinearLayout containerEight,
      @NonNull TextView labelEleven, @NonNull TextView labelTwelve,
      @NonNull FooterBinding2 footerBinding, @NonNull TextInputEditText inputSix,
      @NonNull LinearLayout containerNine, @NonNull TextView labelThirteen,
      @NonNull TextView labelFourteen, @NonNull LinearLayout containerTen,
      @NonNull TextView labelFifteen, @NonNull LinearLayout containerEleven,
      @NonNull TextView labelSixteen, @NonNull LinearLayout containerTwelve,
      @NonNull LinearLayout containerThirteen, @NonNull TextView labelSeventeen,
      @NonNull PinView pinViewTwo, @NonNull TextView labelEighteen,
      @NonNull PinView pinViewThree, @NonNull TextInputEditText inputSeven,
      @NonNull LinearLayout containerFourteen, @NonNull TextView labelNineteen,
      @NonNull TextInputEditText inputEight, @NonNull LinearLayout containerFifteen,
      @NonNull TextView labelTwenty, @NonNull SeedPhraseInputView seedPhraseOne,
      @NonNull SeedPhraseInputView seedPhraseTwo, @NonNull TextView labelTwentyOne,
      @NonNull ImageView iconThree, @NonNull TextView labelTwentyTwo,
      @NonNull TextInputEditText inputNine, @NonNull LinearLayout containerSixteen,
      @NonNull TextView labelTwentyThree, @NonNull TextView labelTwentyFour) {
    // Only reference copies: no null check is repeated here, because bind reaches this constructor
    // only after every lookup has returned a view.
    this.rootView = rootView;
    // Stores the nested wrapper, not the raw header view.
    this.headerBinding = headerBinding;
    this.labelOne = labelOne;
    this.containerOne = containerOne;
    this.labelTwo = labelTwo;
    this.pinViewOne = pinViewOne;
    this.iconOne = iconOne;
    this.inputOne = inputOne;
    this.containerTwo = containerTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.containerThree = containerThree;
    this.inputTwo = inputTwo;
    this.toggleSwitch = toggleSwitch;
    this.labelFive = labelFive;
    this.iconTwo = iconTwo;
    this.containerFour = containerFour;
    this.labelSix = labelSix;
    this.containerFive = containerFive;
    this.inputThree = inputThree;
    this.containerSix = containerSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.inputFour = inputFour;
    this.containerSeven = containerSeven;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.scrollView = scrollView;
    this.inputFive = inputFive;
    this.containerEight = containerEight;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    // As with the header, the footer is kept as its FooterBinding2 wrapper.
    this.footerBinding = footerBinding;
    this.inputSix = inputSix;
    this.containerNine = containerNine;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.containerTen = containerTen;
    this.labelFifteen = labelFifteen;
    this.containerEleven = containerEleven;
    this.labelSixteen = labelSixteen;
    this.containerTwelve = containerTwelve;
    this.containerThirteen = containerThirteen;
    this.labelSeventeen = labelSeventeen;
    this.pinViewTwo = pinViewTwo;
    this.labelEighteen = labelEighteen;
    this.pinViewThree = pinViewThree;
    this.inputSeven = inputSeven;
    this.containerFourteen = containerFourteen;
    this.labelNineteen = labelNineteen;
    this.inputEight = inputEight;
    this.containerFifteen = containerFifteen;
    this.labelTwenty = labelTwenty;
    this.seedPhraseOne = seedPhraseOne;
    this.seedPhraseTwo = seedPhraseTwo;
    this.labelTwentyOne = labelTwentyOne;
    this.iconThree = iconThree;
    this.labelTwentyTwo = labelTwentyTwo;
    this.inputNine = inputNine;
    this.containerSixteen = containerSixteen;
    this.labelTwentyThree = labelTwentyThree;
    this.labelTwentyFour = labelTwentyFour;
  }

  /**
   * Narrows ViewBinding's getRoot return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root that was given to bind; no new lookup happens.
    return rootView;
  }

  /**
   * rootView must be the root of the inflated form and must be a ConstraintLayout; the lookups
   * search the views beneath it.
   */
  @NonNull
  public static RecoveryFormBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup, so whichever assignment ran last when a break fires
      // names the failure. If only R.id.label_2 is absent, the header, label_1 and container_1
      // checks pass, id becomes R.id.label_2, the break fires, and no later id is looked at.
      id = R.id.form_header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before label_1 and the rest are searched.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // First of the three PinView lookups; if it is missing, that is reported before any text
      // input is checked.
      id = R.id.pinViewOne;
      PinView pinViewOne = ViewBindings.findChildViewById(rootView, id);
      if (pinViewOne == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.inputOne;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      // container_2 follows inputOne, so a form missing both reports only inputOne.
      id = R.id.container_2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      // A missing switch stops binding here, so label_5 and every later id go unchecked.
      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.container_4;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.container_5;
      LinearLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.inputThree;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.container_6;
      LinearLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.inputFour;
      TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.container_7;
      LinearLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = R.id.label_9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label_10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      // The local keeps the id's name; the constructor stores it in the scrollView field.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.inputFive;
      TextInputEditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.container_8;
      LinearLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = R.id.label_11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label_12;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      // Looked up as a plain View first, so its absence is reported by id like any other child.
      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Wrapped straight away, so the footer binding exists before inputSix and the later ids are
      // searched.
      FooterBinding2 binding_footerBinding = FooterBinding2.bind(footerBinding);

      id = R.id.inputSix;
      TextInputEditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.container_9;
      LinearLayout container9 = ViewBindings.findChildViewById(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      id = R.id.label_13;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.label_14;
      TextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.container_10;
      LinearLayout container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = R.id.label_15;
      TextView label15 = ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.container_11;
      LinearLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = R.id.label_16;
      TextView label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.container_12;
      LinearLayout container12 = ViewBindings.findChildViewById(rootView, id);
      if (container12 == null) {
        break missingId;
      }

      // container_12 and container_13 are checked back to back with no label between them.
      id = R.id.container_13;
      LinearLayout container13 = ViewBindings.findChildViewById(rootView, id);
      if (container13 == null) {
        break missingId;
      }

      id = R.id.label_17;
      TextView label17 = ViewBindings.findChildViewById(rootView, id);
      if (label17 == null) {
        break missingId;
      }

      // label_18 sits between pinViewTwo and pinViewThree in the lookup order, so if label_18 and
      // pinViewThree are both absent, only label_18 is reported.
      id = R.id.pinViewTwo;
      PinView pinViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (pinViewTwo == null) {
        break missingId;
      }

      id = R.id.label_18;
      TextView label18 = ViewBindings.findChildViewById(rootView, id);
      if (label18 == null) {
        break missingId;
      }

      id = R.id.pinViewThree;
      PinView pinViewThree = ViewBindings.findChildViewById(rootView, id);
      if (pinViewThree == null) {
        break missingId;
      }

      // inputSeven follows pinViewThree, so the third PinView must be present before any of the
      // last three inputs is checked.
      id = R.id.inputSeven;
      TextInputEditText inputSeven = ViewBindings.findChildViewById(rootView, id);
      if (inputSeven == null) {
        break missingId;
      }

      id = R.id.container_14;
      LinearLayout container14 = ViewBindings.findChildViewById(rootView, id);
      if (container14 == null) {
        break missingId;
      }

      id = R.id.label_19;
      TextView label19 = ViewBindings.findChildViewById(rootView, id);
      if (label19 == null) {
        break missingId;
      }

      id = R.id.inputEight;
      TextInputEditText inputEight = ViewBindings.findChildViewById(rootView, id);
      if (inputEight == null) {
        break missingId;
      }

      id = R.id.container_15;
      LinearLayout container15 = ViewBindings.findChildViewById(rootView, id);
      if (container15 == null) {
        break missingId;
      }

      id = R.id.label_20;
      TextView label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      // A missing seedPhraseOne hides whether seedPhraseTwo exists, since the break comes first.
      id = R.id.seedPhraseOne;
      SeedPhraseInputView seedPhraseOne = ViewBindings.findChildViewById(rootView, id);
      if (seedPhraseOne == null) {
        break missingId;
      }

      id = R.id.seedPhraseTwo;
      SeedPhraseInputView seedPhraseTwo = ViewBindings.findChildViewById(rootView, id);
      if (seedPhraseTwo == null) {
        break missingId;
      }

      id = R.id.label_21;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.label_22;
      TextView label22 = ViewBindings.findChildViewById(rootView, id);
      if (label22 == null) {
        break missingId;
      }

      id = R.id.inputNine;
      TextInputEditText inputNine = ViewBindings.findChildViewById(rootView, id);
      if (inputNine == null) {
        break missingId;
      }

      id = R.id.container_16;
      LinearLayout container16 = ViewBindings.findChildViewById(rootView, id);
      if (container16 == null) {
        break missingId;
      }

      // label_23 and label_24 close the lookup order; if both are missing, label_23 is the one
      // named.
      id = R.id.label_23;
      TextView label23 = ViewBindings.findChildViewById(rootView, id);
      if (label23 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required child was found.
      id = R.id.label_24;
      TextView label24 = ViewBindings.findChildViewById(rootView, id);
      if (label24 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The cast needs a
      // ConstraintLayout root and throws ClassCastException otherwise, even after every lookup has
      // passed.
      return new RecoveryFormBinding((ConstraintLayout) rootView, binding_headerBinding, label1,
          container1, label2, pinViewOne, iconOne, inputOne, container2, label3, label4,
          container3, inputTwo, toggleSwitch, label5, iconTwo, container4, label6, container5,
          inputThree, container6, label7, label8, inputFour, container7, label9, label10,
          nestedScrollView, inputFive, container8, label11, label12, binding_footerBinding,
          inputSix, container9, label13, label14, container10, label15, container11, label16,
          container12, container13, label17, pinViewTwo, label18, pinViewThree, inputSeven,
          container14, label19, inputEight, container15, label20, seedPhraseOne, seedPhraseTwo,
          label21, iconThree, label22, inputNine, container16, label23, label24);
    }
    // getResourceName turns the int into package:type/entry, e.g. <package>:id/label_2 for the
    // case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so bind never yields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
