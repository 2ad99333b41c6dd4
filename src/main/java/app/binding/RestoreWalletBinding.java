/*
 * Connects an already built view tree for a wallet-restore screen to typed references, so callers
 * can reach each widget without doing their own id lookups. The static bind method walks a fixed
 * list of resource ids under the given root and casts each hit to its expected widget type. For
 * the three included sub-layouts it builds their own binding objects from the found view. If every
 * lookup succeeds, it hands all references to the private constructor, which stores them in public
 * final fields; the first id that cannot be found ends the walk and is reported by name in a
 * NullPointerException. Callers call bind on an inflated root and then read fields or getRoot from
 * the returned object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garbedor.hedgehog.R;
import com.garbedor.hedgehog.customviews.SeedPhraseInputView;
import com.chaos.view.PinView;

/**
 * Holds one reference per required view of the layout, plus nested bindings for the header, footer
 * and advanced includes. Instances come only from bind because the constructor is private. Every
 * field is final, so the set of views is fixed for the object's lifetime, while the views
 * themselves stay mutable.
 */
public final class RestoreWalletBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another type fails inside bind rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: bind finds the included view by id and passes it to
   * HeaderBinding2.bind, so callers reach header widgets through this object's own fields.
   */
  @NonNull
  public final HeaderBinding2 headerInclude;

  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Built the same way as headerInclude, from the view found under the footerInclude id. It is
   * created before the pin and word lookups, so if a later id is missing it has already been built
   * and is dropped along with the thrown exception.
   */
  @NonNull
  public final FooterBinding footerInclude;

  @NonNull
  public final LinearLayout pinRow;

  @NonNull
  public final TextView pinLabel;

  /**
   * A PinView imported from com.chaos.view, found by id like the plain widgets. The local
   * variable's declared type makes the generic lookup cast its result, so a layout entry of
   * another class under this id makes bind throw ClassCastException at that lookup instead of the
   * missing-view exception.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final ImageButton pinBackButton;

  @NonNull
  public final LinearLayout pinHintRow;

  @NonNull
  public final TextView pinHintText;

  @NonNull
  public final TextView pinStatusText;

  @NonNull
  public final LinearLayout pinContainer;

  @NonNull
  public final TextView pinErrorText;

  @NonNull
  public final TextView pinCaptionText;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final LinearLayout wordRow;

  @NonNull
  public final TextView wordCountText;

  @NonNull
  public final LinearLayout wordSection;

  /**
   * Not a separate child: bind fills it with the root view itself, so scrollRoot and getRoot()
   * return the same ConstraintLayout object, and changes made through either reach one view.
   */
  @NonNull
  public final ConstraintLayout scrollRoot;

  @NonNull
  public final LinearLayout wordListLayout;

  @NonNull
  public final ImageButton pasteButton;

  @NonNull
  public final LinearLayout pasteRow;

  @NonNull
  public final TextView pasteLabel;

  @NonNull
  public final TextView pasteHintText;

  @NonNull
  public final LinearLayout keyboardRow;

  @NonNull
  public final TextView keyboardLabel;

  @NonNull
  public final TextView keyboardHint;

  @NonNull
  public final LinearLayout keyboardRowLayout;

  @NonNull
  public final TextView keyboardTitle;

  /**
   * The scrolling container found under R.id.scrollView; unlike scrollRoot it is a descendant
   * looked up by id, so it must be present in the layout or bind fails.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final TextView bottomCaption;

  /**
   * Third nested binding, built by AdvancedBinding.bind from the view found under
   * R.id.advancedInclude, after the bottom-row lookups and before clearButton.
   */
  @NonNull
  public final AdvancedBinding advancedInclude;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout clearRow;

  /**
   * A material-components edit text; bind types it as TextInputEditText, so the layout entry with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final TextInputEditText phraseInput;

  @NonNull
  public final TextView phraseHint;

  @NonNull
  public final LinearLayout phraseRow;

  @NonNull
  public final TextView phraseStatus;

  @NonNull
  public final LinearLayout phraseLabelRow;

  @NonNull
  public final TextView phraseLabel;

  @NonNull
  public final LinearLayout phraseSection;

  @NonNull
  public final LinearLayout phraseFooter;

  @NonNull
  public final TextView phraseTitle;

  /**
   * firstPinView and secondPinView are two distinct PinView fields looked up by separate ids; they
   * share a type with pinView, so the compiler cannot catch them being passed in the wrong
   * constructor position.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final TextView firstPinLabel;

  @NonNull
  public final PinView secondPinView;

  @NonNull
  public final ImageButton secondPinButton;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondHint;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdHint;

  /**
   * A project view class rather than a platform widget; like every other field it is only located
   * and stored here, and this binding performs no setup on it.
   */
  @NonNull
  public final SeedPhraseInputView seedPhraseInputOne;

  @NonNull
  public final TextView seedInputOneLabel;

  @NonNull
  public final SeedPhraseInputView seedPhraseInputTwo;

  @NonNull
  public final TextView seedInputTwoLabel;

  @NonNull
  public final TextView seedHint;

  @NonNull
  public final ImageView seedIcon;

  @NonNull
  public final TextView seedFooterText;

  @NonNull
  public final ImageButton seedActionButton;

  @NonNull
  public final LinearLayout seedActionRow;

  @NonNull
  public final TextView seedActionLabel;

  @NonNull
  public final TextView seedActionHint;

  /**
   * Private, so the only way shown to get an instance is bind, which guarantees that every
   * argument was found. Arguments are positional and many share a type, such as the many TextView
   * and LinearLayout parameters. Reordering this list without reordering the call in bind still
   * compiles and silently attaches views to the wrong fields.
   */
  private RestoreWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBinding2 headerInclude, @NonNull LinearLayout titleRow,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FooterBinding footerInclude, @NonNull LinearLayout pinRow,
      @NonNull TextView pinLabel, @NonNull PinView pinView,
      @NonNull ImageButton pinBackButton, @NonNull LinearLayout pinHintRow,
      @NonNull TextView pinHintText, @NonNull TextView pinStatusText,
      @NonNull LinearLayout pinContainer, @NonNull TextView pinErrorText,
      @NonNull TextView pinCaptionText, @NonNull ImageView pinIcon,
      @NonNull LinearLayout wordRow, @NonNull TextView wordCountText,
      @NonNull LinearLayout wordSection, @NonNull ConstraintLayout scrollRoot,
      @NonNull LinearLayout wordListLayout, @NonNull ImageButton pasteButton,
      @NonNull LinearLayout pasteRow, @NonNull TextView pasteLabel,
      @NonNull TextView pasteHintText, @NonNull LinearLayout keyboardRow,
      @NonNull TextView keyboardLabel, @NonNull TextView keyboardHint,
      @NonNull LinearLayout keyboardRowLayout, @NonNull TextView keyboardTitle,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout bottomRow,
      @NonNull TextView bottomLabel, @NonNull TextView bottomHint,
      @NonNull TextView bottomCaption, @NonNull AdvancedBinding advancedInclude,
      @NonNull ImageButton clearButton, @NonNull LinearLayout clearRow,
      @NonNull TextInputEditText phraseInput, @NonNull TextView phraseHint,
      @NonNull LinearLayout phraseRow, @NonNull TextView phraseStatus,
      @NonNull LinearLayout phraseLabelRow, @NonNull TextView phraseLabel,
      @NonNull LinearLayout phraseSection, @NonNull LinearLayout phraseFooter,
      @NonNull TextView phraseTitle, @NonNull PinView firstPinView,
      @NonNull TextView firstPinLabel, @NonNull PinView secondPinView,
      @NonNull ImageButton secondPinButton, @NonNull LinearLayout secondRow,
      @NonNull TextView secondLabel, @NonNull TextView secondHint,
      @NonNull ImageButton thirdButton, @NonNull LinearLayout thirdRow,
      @NonNull TextView thirdLabel, @NonNull TextView thirdHint,
      @NonNull SeedPhraseInputView seedPhraseInputOne, @NonNull TextView seedInputOneLabel,
      @NonNull SeedPhraseInputView seedPhraseInputTwo, @NonNull TextView seedInputTwoLabel,
      @NonNull TextView seedHint, @NonNull ImageView seedIcon,
      @NonNull TextView seedFooterText, @NonNull ImageButton seedActionButton,
      @NonNull LinearLayout seedActionRow, @NonNull TextView seedActionLabel,
      @NonNull TextView seedActionHint) {
    // Plain assignments with no null checks: the @NonNull annotations record the contract that
    // bind enforces by aborting on any missing view before it reaches the constructor.
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.titleRow = titleRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerInclude = footerInclude;
    this.pinRow = pinRow;
    this.pinLabel = pinLabel;
    this.pinView = pinView;
    this.pinBackButton = pinBackButton;
    this.pinHintRow = pinHintRow;
    this.pinHintText = pinHintText;
    this.pinStatusText = pinStatusText;
    this.pinContainer = pinContainer;
    this.pinErrorText = pinErrorText;
    this.pinCaptionText = pinCaptionText;
    this.pinIcon = pinIcon;
    this.wordRow = wordRow;
    this.wordCountText = wordCountText;
    this.wordSection = wordSection;
    this.scrollRoot = scrollRoot;
    this.wordListLayout = wordListLayout;
    this.pasteButton = pasteButton;
    this.pasteRow = pasteRow;
    this.pasteLabel = pasteLabel;
    this.pasteHintText = pasteHintText;
    this.keyboardRow = keyboardRow;
    this.keyboardLabel = keyboardLabel;
    this.keyboardHint = keyboardHint;
    this.keyboardRowLayout = keyboardRowLayout;
    this.keyboardTitle = keyboardTitle;
    this.scrollView = scrollView;
    this.bottomRow = bottomRow;
    this.bottomLabel = bottomLabel;
    this.bottomHint = bottomHint;
    this.bottomCaption = bottomCaption;
    this.advancedInclude = advancedInclude;
    this.clearButton = clearButton;
    this.clearRow = clearRow;
    this.phraseInput = phraseInput;
    this.phraseHint = phraseHint;
    this.phraseRow = phraseRow;
    this.phraseStatus = phraseStatus;
    this.phraseLabelRow = phraseLabelRow;
    this.phraseLabel = phraseLabel;
    this.phraseSection = phraseSection;
    this.phraseFooter = phraseFooter;
    this.phraseTitle = phraseTitle;
    this.firstPinView = firstPinView;
    this.firstPinLabel = firstPinLabel;
    this.secondPinView = secondPinView;
    this.secondPinButton = secondPinButton;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.secondHint = secondHint;
    this.thirdButton = thirdButton;
    this.thirdRow = thirdRow;
    this.thirdLabel = thirdLabel;
    this.thirdHint = thirdHint;
    this.seedPhraseInputOne = seedPhraseInputOne;
    this.seedInputOneLabel = seedInputOneLabel;
    this.seedPhraseInputTwo = seedPhraseInputTwo;
    this.seedInputTwoLabel = seedInputTwoLabel;
    this.seedHint = seedHint;
    this.seedIcon = seedIcon;
    this.seedFooterText = seedFooterText;
    this.seedActionButton = seedActionButton;
    this.seedActionRow = seedActionRow;
    this.seedActionLabel = seedActionLabel;
    this.seedActionHint = seedActionHint;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers get
   * the concrete layout class without casting; the returned object is the same one stored in
   * scrollRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required view in a fixed order and stops at the first missing one. The passed
   * view must be the layout's root ConstraintLayout, because bind casts it twice: once for
   * scrollRoot midway and once in the return. Each call searches afresh and returns a new object,
   * so calling it again on the same root yields a second binding to the same views.
   */
  @NonNull
  public static RestoreWalletBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return with a single break. The label
    // and the String declared after the block are both called missingId, but they live in separate
    // Java namespaces and do not clash.
    missingId: {
      // id is set before each lookup and left unchanged on failure, so when a break leaves the
      // block it holds exactly the id that was not found.
      id = R.id.headerInclude;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, which is what each following null check relies on.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found; the raw include view is not
      // kept, and only the binding object reaches the constructor.
      HeaderBinding2 binding_headerInclude = HeaderBinding2.bind(headerInclude);

      id = R.id.titleRow;
      LinearLayout titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerInclude;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      FooterBinding binding_footerInclude = FooterBinding.bind(footerInclude);

      id = R.id.pinRow;
      LinearLayout pinRow = ViewBindings.findChildViewById(rootView, id);
      if (pinRow == null) {
        break missingId;
      }

      id = R.id.pinLabel;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.pinBackButton;
      ImageButton pinBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pinBackButton == null) {
        break missingId;
      }

      id = R.id.pinHintRow;
      LinearLayout pinHintRow = ViewBindings.findChildViewById(rootView, id);
      if (pinHintRow == null) {
        break missingId;
      }

      id = R.id.pinHintText;
      TextView pinHintText = ViewBindings.findChildViewById(rootView, id);
      if (pinHintText == null) {
        break missingId;
      }

      id = R.id.pinStatusText;
      TextView pinStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pinStatusText == null) {
        break missingId;
      }

      id = R.id.pinContainer;
      LinearLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.pinErrorText;
      TextView pinErrorText = ViewBindings.findChildViewById(rootView, id);
      if (pinErrorText == null) {
        break missingId;
      }

      id = R.id.pinCaptionText;
      TextView pinCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (pinCaptionText == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.wordRow;
      LinearLayout wordRow = ViewBindings.findChildViewById(rootView, id);
      if (wordRow == null) {
        break missingId;
      }

      id = R.id.wordCountText;
      TextView wordCountText = ViewBindings.findChildViewById(rootView, id);
      if (wordCountText == null) {
        break missingId;
      }

      id = R.id.wordSection;
      LinearLayout wordSection = ViewBindings.findChildViewById(rootView, id);
      if (wordSection == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root itself is cast. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, but only after headerInclude
      // through wordSection were all found; if one of those was missing, the NullPointerException
      // below is thrown instead.
      ConstraintLayout scrollRoot = (ConstraintLayout) rootView;

      id = R.id.wordListLayout;
      LinearLayout wordListLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordListLayout == null) {
        break missingId;
      }

      id = R.id.pasteButton;
      ImageButton pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.pasteRow;
      LinearLayout pasteRow = ViewBindings.findChildViewById(rootView, id);
      if (pasteRow == null) {
        break missingId;
      }

      id = R.id.pasteLabel;
      TextView pasteLabel = ViewBindings.findChildViewById(rootView, id);
      if (pasteLabel == null) {
        break missingId;
      }

      id = R.id.pasteHintText;
      TextView pasteHintText = ViewBindings.findChildViewById(rootView, id);
      if (pasteHintText == null) {
        break missingId;
      }

      id = R.id.keyboardRow;
      LinearLayout keyboardRow = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow == null) {
        break missingId;
      }

      id = R.id.keyboardLabel;
      TextView keyboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLabel == null) {
        break missingId;
      }

      id = R.id.keyboardHint;
      TextView keyboardHint = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHint == null) {
        break missingId;
      }

      id = R.id.keyboardRowLayout;
      LinearLayout keyboardRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRowLayout == null) {
        break missingId;
      }

      id = R.id.keyboardTitle;
      TextView keyboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.bottomHint;
      TextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.bottomCaption;
      TextView bottomCaption = ViewBindings.findChildViewById(rootView, id);
      if (bottomCaption == null) {
        break missingId;
      }

      id = R.id.advancedInclude;
      View advancedInclude = ViewBindings.findChildViewById(rootView, id);
      if (advancedInclude == null) {
        break missingId;
      }
      // Same pattern as the header and footer: only the resulting AdvancedBinding, not the found
      // view, is handed to the constructor.
      AdvancedBinding binding_advancedInclude = AdvancedBinding.bind(advancedInclude);

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clearRow;
      LinearLayout clearRow = ViewBindings.findChildViewById(rootView, id);
      if (clearRow == null) {
        break missingId;
      }

      id = R.id.phraseInput;
      TextInputEditText phraseInput = ViewBindings.findChildViewById(rootView, id);
      if (phraseInput == null) {
        break missingId;
      }

      id = R.id.phraseHint;
      TextView phraseHint = ViewBindings.findChildViewById(rootView, id);
      if (phraseHint == null) {
        break missingId;
      }

      id = R.id.phraseRow;
      LinearLayout phraseRow = ViewBindings.findChildViewById(rootView, id);
      if (phraseRow == null) {
        break missingId;
      }

      id = R.id.phraseStatus;
      TextView phraseStatus = ViewBindings.findChildViewById(rootView, id);
      if (phraseStatus == null) {
        break missingId;
      }

      id = R.id.phraseLabelRow;
      LinearLayout phraseLabelRow = ViewBindings.findChildViewById(rootView, id);
      if (phraseLabelRow == null) {
        break missingId;
      }

      id = R.id.phraseLabel;
      TextView phraseLabel = ViewBindings.findChildViewById(rootView, id);
      if (phraseLabel == null) {
        break missingId;
      }

      id = R.id.phraseSection;
      LinearLayout phraseSection = ViewBindings.findChildViewById(rootView, id);
      if (phraseSection == null) {
        break missingId;
      }

      id = R.id.phraseFooter;
      LinearLayout phraseFooter = ViewBindings.findChildViewById(rootView, id);
      if (phraseFooter == null) {
        break missingId;
      }

      id = R.id.phraseTitle;
      TextView phraseTitle = ViewBindings.findChildViewById(rootView, id);
      if (phraseTitle == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.firstPinLabel;
      TextView firstPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstPinLabel == null) {
        break missingId;
      }

      id = R.id.secondPinView;
      PinView secondPinView = ViewBindings.findChildViewById(rootView, id);
      if (secondPinView == null) {
        break missingId;
      }

      id = R.id.secondPinButton;
      ImageButton secondPinButton = ViewBindings.findChildViewById(rootView, id);
      if (secondPinButton == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondHint;
      TextView secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdHint;
      TextView thirdHint = ViewBindings.findChildViewById(rootView, id);
      if (thirdHint == null) {
        break missingId;
      }

      // seedPhraseInputOne and seedPhraseInputTwo are looked up by different ids; if the layout
      // gave both views one id, both lookups would return the same view and the two fields would
      // point at it.
      id = R.id.seedPhraseInputOne;
      SeedPhraseInputView seedPhraseInputOne = ViewBindings.findChildViewById(rootView, id);
      if (seedPhraseInputOne == null) {
        break missingId;
      }

      id = R.id.seedInputOneLabel;
      TextView seedInputOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (seedInputOneLabel == null) {
        break missingId;
      }

      id = R.id.seedPhraseInputTwo;
      SeedPhraseInputView seedPhraseInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (seedPhraseInputTwo == null) {
        break missingId;
      }

      id = R.id.seedInputTwoLabel;
      TextView seedInputTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (seedInputTwoLabel == null) {
        break missingId;
      }

      id = R.id.seedHint;
      TextView seedHint = ViewBindings.findChildViewById(rootView, id);
      if (seedHint == null) {
        break missingId;
      }

      id = R.id.seedIcon;
      ImageView seedIcon = ViewBindings.findChildViewById(rootView, id);
      if (seedIcon == null) {
        break missingId;
      }

      id = R.id.seedFooterText;
      TextView seedFooterText = ViewBindings.findChildViewById(rootView, id);
      if (seedFooterText == null) {
        break missingId;
      }

      id = R.id.seedActionButton;
      ImageButton seedActionButton = ViewBindings.findChildViewById(rootView, id);
      if (seedActionButton == null) {
        break missingId;
      }

      id = R.id.seedActionRow;
      LinearLayout seedActionRow = ViewBindings.findChildViewById(rootView, id);
      if (seedActionRow == null) {
        break missingId;
      }

      id = R.id.seedActionLabel;
      TextView seedActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (seedActionLabel == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only when this and every earlier lookup
      // succeeded, so every field of a returned binding is non-null.
      id = R.id.seedActionHint;
      TextView seedActionHint = ViewBindings.findChildViewById(rootView, id);
      if (seedActionHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here; it is the same object already passed as
      // scrollRoot, so the rootView and scrollRoot fields refer to one view. Arguments must follow
      // the constructor's parameter order exactly.
      return new RestoreWalletBinding((ConstraintLayout) rootView, binding_headerInclude, titleRow,
          titleText, subtitleText, binding_footerInclude, pinRow, pinLabel, pinView, pinBackButton,
          pinHintRow, pinHintText, pinStatusText, pinContainer, pinErrorText, pinCaptionText,
          pinIcon, wordRow, wordCountText, wordSection, scrollRoot, wordListLayout, pasteButton,
          pasteRow, pasteLabel, pasteHintText, keyboardRow, keyboardLabel, keyboardHint,
          keyboardRowLayout, keyboardTitle, scrollView, bottomRow, bottomLabel, bottomHint,
          bottomCaption, binding_advancedInclude, clearButton, clearRow, phraseInput, phraseHint,
          phraseRow, phraseStatus, phraseLabelRow, phraseLabel, phraseSection, phraseFooter,
          phraseTitle, firstPinView, firstPinLabel, secondPinView, secondPinButton, secondRow,
          secondLabel, secondHint, thirdButton, thirdRow, thirdLabel, thirdHint,
          seedPhraseInputOne, seedInputOneLabel, seedPhraseInputTwo, seedInputTwoLabel, seedHint,
          seedIcon, seedFooterText, seedActionButton, seedActionRow, seedActionLabel,
          seedActionHint);
    }
    // Reached only through a break. For example, if the layout lacks pinLabel, the lookups from
    // headerInclude through pinRow succeed, id holds R.id.pinLabel, and getResourceName turns it
    // into a string of the form package:id/pinLabel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with the resolved name instead of returning null, so callers
    // of bind never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
