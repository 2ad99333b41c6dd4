/*
 * Looks up every required child view of an inflated layout and keeps typed references to them. Two
 * nested sections are held as their own binding types. The static bind method is the only entry
 * point: it walks a fixed list of resource IDs in order and wraps the views found at header and
 * footer_block with HeaderBinding.bind and FooterBinding2.bind. At the first ID that yields no
 * view, it throws with that ID's resource name. Once every lookup succeeds, the private
 * constructor stores the results unchanged, and getRoot returns the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garbedor.hedgehog.R;
import com.garbedor.hedgehog.customviews.SeedPhraseInputView;
import com.chaos.view.PinView;

/**
 * Every field is final and set only by the private constructor. Each field filled by a lookup in
 * bind is non-null, because any null result breaks out before construction.
 */
public final class SeedPhraseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; getRoot returns it, and rootLayout refers to the same object.
   */
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding rather than a view. bind finds the view with ID header, passes
   * it to HeaderBinding.bind and stores whatever that returns here.
   */
  public final HeaderBinding header;

  public final TextView titleText;

  public final LinearLayout titleRow;

  public final TextView subtitleText;

  public final PinView pinView;

  public final ImageView iconImage;

  public final TextInputEditText phraseInput;

  public final LinearLayout phraseRow;

  public final TextView hintText;

  public final TextView captionText;

  public final LinearLayout captionRow;

  /**
   * Filled from the constructor parameter secondInput, which bind takes from the view with ID
   * expiration_date. The field and parameter names differ, so match them by position when editing.
   */
  public final TextInputEditText expirationDate;

  /**
   * Likewise filled from the parameter toggleSwitch, which bind finds under expiration_switch.
   */
  public final SwitchCompat expirationSwitch;

  public final TextView toggleLabel;

  public final ImageView toggleIcon;

  public final LinearLayout toggleRow;

  public final TextView noteText;

  public final LinearLayout noteRow;

  public final TextInputEditText noteInput;

  public final LinearLayout noteContainer;

  public final TextView actionText;

  public final TextView actionLabel;

  public final TextInputEditText actionInput;

  public final LinearLayout actionRow;

  public final TextView statusText;

  public final TextView footerText;

  public final NestedScrollView scrollView;

  public final TextInputEditText scrollInput;

  public final LinearLayout scrollRow;

  public final TextView scrollLabel;

  public final TextView scrollSubLabel;

  /**
   * Like header, this is a nested binding built by FooterBinding2.bind from the view with ID
   * footer_block, not the raw view.
   */
  public final FooterBinding2 footerBlock;

  public final TextInputEditText extraInput;

  public final LinearLayout extraRow;

  public final TextView extraLabel;

  public final TextView extraSubLabel;

  public final LinearLayout extraContainer;

  public final TextView extraHint;

  public final LinearLayout extraBlockRow;

  public final TextView extraInfo;

  public final LinearLayout extraPanel;

  public final LinearLayout extraPanelTwo;

  public final TextView extraPanelThree;

  public final PinView codePinView;

  public final TextView codeLabel;

  public final PinView codePinViewTwo;

  public final TextInputEditText codeInput;

  public final LinearLayout codeRow;

  public final TextView codeHint;

  public final TextInputEditText codeField;

  public final LinearLayout codeRowTwo;

  public final TextView codeStatusText;

  /**
   * Holds the root cast to ConstraintLayout, so it is the same object as rootView and getRoot().
   */
  public final ConstraintLayout rootLayout;

  public final SeedPhraseInputView seedPhraseView;

  public final SeedPhraseInputView seedPhraseViewTwo;

  public final TextView seedHintText;

  public final ImageView seedIcon;

  public final TextView seedLabel;

  public final TextInputEditText seedInput;

  public final LinearLayout seedRow;

  public final TextView seedStatusText;

  public final TextView seedFooterText;

  /**
   * Arguments are matched by position only. Long runs of TextView, LinearLayout and
   * TextInputEditText parameters mean a swap compiles silently and puts a view in the wrong field,
   * so the call in bind must follow this exact order.
   */
  private SeedPhraseBinding(ConstraintLayout rootView, HeaderBinding header,
      TextView titleText, LinearLayout titleRow, TextView subtitleText,
      PinView pinView, ImageView iconImage,
      TextInputEditText phraseInput, LinearLayout phraseRow,
      TextView hintText, TextView captionText, LinearLayout captionRow,
      TextInputEditText secondInput, SwitchCompat toggleSwitch,
      TextView toggleLabel, ImageView toggleIcon,
      LinearLayout toggleRow, TextView noteText, LinearLayout noteRow,
      TextInputEditText noteInput, LinearLayout noteContainer,
      TextView actionText, TextView actionLabel,
      TextInputEditText actionInput, LinearLayout actionRow,
      TextView statusText, TextView footerText,
      NestedScrollView scrollView, TextInputEditText scrollInput,
      LinearLayout scrollRow, TextView scrollLabel,
      TextView scrollSubLabel, FooterBinding2 footerBlock,
      TextInputEditText extraInput, LinearLayout extraRow,
      TextView extraLabel, TextView extraSubLabel,
      LinearLayout extraContainer, TextView extraHint,
      LinearLayout extraBlockRow, TextView extraInfo,
      LinearLayout extraPanel, LinearLayout extraPanelTwo,
      TextView extraPanelThree, PinView codePinView, TextView codeLabel,
      PinView codePinViewTwo, TextInputEditText codeInput,
      LinearLayout codeRow, TextView codeHint,
      TextInputEditText codeField, LinearLayout codeRowTwo,
      TextView codeStatusText, ConstraintLayout rootLayout,
      SeedPhraseInputView seedPhraseView,
      SeedPhraseInputView seedPhraseViewTwo, TextView seedHintText,
      ImageView seedIcon, TextView seedLabel,
      TextInputEditText seedInput, LinearLayout seedRow,
      TextView seedStatusText, TextView seedFooterText) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.titleRow = titleRow;
    this.subtitleText = subtitleText;
    this.pinView = pinView;
    this.iconImage = iconImage;
    this.phraseInput = phraseInput;
    this.phraseRow = phraseRow;
    this.hintText = hintText;
    this.captionText = captionText;
    this.captionRow = captionRow;
    this.expirationDate = secondInput;
    this.expirationSwitch = toggleSwitch;
    this.toggleLabel = toggleLabel;
    this.toggleIcon = toggleIcon;
    this.toggleRow = toggleRow;
    this.noteText = noteText;
    this.noteRow = noteRow;
    this.noteInput = noteInput;
    this.noteContainer = noteContainer;
    this.actionText = actionText;
    this.actionLabel = actionLabel;
    this.actionInput = actionInput;
    this.actionRow = actionRow;
    this.statusText = statusText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.scrollInput = scrollInput;
    this.scrollRow = scrollRow;
    this.scrollLabel = scrollLabel;
    this.scrollSubLabel = scrollSubLabel;
    this.footerBlock = footerBlock;
    this.extraInput = extraInput;
    this.extraRow = extraRow;
    this.extraLabel = extraLabel;
    this.extraSubLabel = extraSubLabel;
    this.extraContainer = extraContainer;
    this.extraHint = extraHint;
    this.extraBlockRow = extraBlockRow;
    this.extraInfo = extraInfo;
    this.extraPanel = extraPanel;
    this.extraPanelTwo = extraPanelTwo;
    this.extraPanelThree = extraPanelThree;
    this.codePinView = codePinView;
    this.codeLabel = codeLabel;
    this.codePinViewTwo = codePinViewTwo;
    this.codeInput = codeInput;
    this.codeRow = codeRow;
    this.codeHint = codeHint;
    this.codeField = codeField;
    this.codeRowTwo = codeRowTwo;
    this.codeStatusText = codeStatusText;
    this.rootLayout = rootLayout;
    this.seedPhraseView = seedPhraseView;
    this.seedPhraseViewTwo = seedPhraseViewTwo;
    this.seedHintText = seedHintText;
    this.seedIcon = seedIcon;
    this.seedLabel = seedLabel;
    this.seedInput = seedInput;
    this.seedRow = seedRow;
    this.seedStatusText = seedStatusText;
    this.seedFooterText = seedFooterText;
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails on the first required ID that has no view under rootView, throwing NullPointerException
   * with that ID's resource name; no partly filled binding is ever returned. A view found under an
   * ID but of another class throws ClassCastException at its typed assignment instead.
   */
  public static SeedPhraseBinding bind(View rootView) {
    int id;
    // The labelled block lets each null check exit with a single break while id keeps the ID that
    // failed. The throw after the block relies on id being assigned before every lookup.
    missingId: {
      // Header is checked first, so a layout missing it reports header before any other ID.
      id = R.id.header;
      // Found as a plain View because it is handed to HeaderBinding.bind rather than stored
      // directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This call runs as soon as the header view is found, before the remaining lookups. Anything
      // HeaderBinding.bind throws therefore surfaces ahead of a missing-ID error for a later view.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_row;
      LinearLayout titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.phrase_input;
      // The declared type on the left decides the class the view must have. The element at
      // phrase_input must be a TextInputEditText or a subclass, or the assignment throws
      // ClassCastException.
      TextInputEditText phraseInput = ViewBindings.findChildViewById(rootView, id);
      if (phraseInput == null) {
        break missingId;
      }

      id = R.id.phrase_row;
      LinearLayout phraseRow = ViewBindings.findChildViewById(rootView, id);
      if (phraseRow == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.caption_row;
      LinearLayout captionRow = ViewBindings.findChildViewById(rootView, id);
      if (captionRow == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.expiration_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.toggle_label;
      TextView toggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (toggleLabel == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.toggle_row;
      LinearLayout toggleRow = ViewBindings.findChildViewById(rootView, id);
      if (toggleRow == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_row;
      LinearLayout noteRow = ViewBindings.findChildViewById(rootView, id);
      if (noteRow == null) {
        break missingId;
      }

      id = R.id.note_input;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_container;
      LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_label;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.action_input;
      TextInputEditText actionInput = ViewBindings.findChildViewById(rootView, id);
      if (actionInput == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Like every other ID, scroll_view and the views checked after it are searched from
      // rootView, not from inside this scroll view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_input;
      TextInputEditText scrollInput = ViewBindings.findChildViewById(rootView, id);
      if (scrollInput == null) {
        break missingId;
      }

      id = R.id.scroll_row;
      LinearLayout scrollRow = ViewBindings.findChildViewById(rootView, id);
      if (scrollRow == null) {
        break missingId;
      }

      id = R.id.scroll_label;
      TextView scrollLabel = ViewBindings.findChildViewById(rootView, id);
      if (scrollLabel == null) {
        break missingId;
      }

      id = R.id.scroll_sub_label;
      TextView scrollSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (scrollSubLabel == null) {
        break missingId;
      }

      // As with header, the footer_block view is fetched as a plain View and then wrapped. The
      // null check comes first so that FooterBinding2.bind is only handed a view that was found.
      id = R.id.footer_block;
      View footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }
      // This runs before the extra_* and later lookups, so an error from FooterBinding2.bind is
      // raised ahead of any later missing ID.
      FooterBinding2 binding_footerBlock = FooterBinding2.bind(footerBlock);

      id = R.id.extra_input;
      TextInputEditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      id = R.id.extra_row;
      LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
      if (extraRow == null) {
        break missingId;
      }

      id = R.id.extra_label;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.extra_sub_label;
      TextView extraSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraSubLabel == null) {
        break missingId;
      }

      id = R.id.extra_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.extra_hint;
      TextView extraHint = ViewBindings.findChildViewById(rootView, id);
      if (extraHint == null) {
        break missingId;
      }

      id = R.id.extra_block_row;
      LinearLayout extraBlockRow = ViewBindings.findChildViewById(rootView, id);
      if (extraBlockRow == null) {
        break missingId;
      }

      id = R.id.extra_info;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.extra_panel;
      LinearLayout extraPanel = ViewBindings.findChildViewById(rootView, id);
      if (extraPanel == null) {
        break missingId;
      }

      id = R.id.extra_panel_two;
      LinearLayout extraPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (extraPanelTwo == null) {
        break missingId;
      }

      id = R.id.extra_panel_three;
      TextView extraPanelThree = ViewBindings.findChildViewById(rootView, id);
      if (extraPanelThree == null) {
        break missingId;
      }

      // pin_view, code_pin_view and code_pin_view_two are three separate required IDs. All three
      // must be present as PinView instances for bind to succeed.
      id = R.id.code_pin_view;
      PinView codePinView = ViewBindings.findChildViewById(rootView, id);
      if (codePinView == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_pin_view_two;
      PinView codePinViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (codePinViewTwo == null) {
        break missingId;
      }

      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_row;
      LinearLayout codeRow = ViewBindings.findChildViewById(rootView, id);
      if (codeRow == null) {
        break missingId;
      }

      id = R.id.code_hint;
      TextView codeHint = ViewBindings.findChildViewById(rootView, id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.code_field;
      TextInputEditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.code_row_two;
      LinearLayout codeRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (codeRowTwo == null) {
        break missingId;
      }

      id = R.id.code_status_text;
      TextView codeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (codeStatusText == null) {
        break missingId;
      }

      // This is not a lookup but the root itself, cast. It runs after every code_* check and
      // before the seed_* checks. A root of another class therefore throws ClassCastException only
      // once all earlier IDs were found, and ahead of any missing seed_* view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Both SeedPhraseInputView instances use the same generic lookup as the plain views. Each
      // must be of that class, or the typed assignment fails.
      id = R.id.seed_phrase_view;
      SeedPhraseInputView seedPhraseView = ViewBindings.findChildViewById(rootView, id);
      if (seedPhraseView == null) {
        break missingId;
      }

      id = R.id.seed_phrase_view_two;
      SeedPhraseInputView seedPhraseViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (seedPhraseViewTwo == null) {
        break missingId;
      }

      id = R.id.seed_hint_text;
      TextView seedHintText = ViewBindings.findChildViewById(rootView, id);
      if (seedHintText == null) {
        break missingId;
      }

      id = R.id.seed_icon;
      ImageView seedIcon = ViewBindings.findChildViewById(rootView, id);
      if (seedIcon == null) {
        break missingId;
      }

      id = R.id.seed_label;
      TextView seedLabel = ViewBindings.findChildViewById(rootView, id);
      if (seedLabel == null) {
        break missingId;
      }

      id = R.id.seed_input;
      TextInputEditText seedInput = ViewBindings.findChildViewById(rootView, id);
      if (seedInput == null) {
        break missingId;
      }

      id = R.id.seed_row;
      LinearLayout seedRow = ViewBindings.findChildViewById(rootView, id);
      if (seedRow == null) {
        break missingId;
      }

      id = R.id.seed_status_text;
      TextView seedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (seedStatusText == null) {
        break missingId;
      }

      // seed_footer_text is the last ID checked, so reaching the return below means every lookup
      // succeeded.
      id = R.id.seed_footer_text;
      TextView seedFooterText = ViewBindings.findChildViewById(rootView, id);
      if (seedFooterText == null) {
        break missingId;
      }

      // Every local is passed in the constructor's parameter order. binding_header and
      // binding_footerBlock go in as binding objects, not as the raw header and footer_block
      // views.
      return new SeedPhraseBinding((ConstraintLayout) rootView, binding_header, titleText, titleRow,
          subtitleText, pinView, iconImage, phraseInput, phraseRow, hintText, captionText,
          captionRow, secondInput, toggleSwitch, toggleLabel, toggleIcon, toggleRow, noteText,
          noteRow, noteInput, noteContainer, actionText, actionLabel, actionInput, actionRow,
          statusText, footerText, scrollView, scrollInput, scrollRow, scrollLabel, scrollSubLabel,
          binding_footerBlock, extraInput, extraRow, extraLabel, extraSubLabel, extraContainer,
          extraHint, extraBlockRow, extraInfo, extraPanel, extraPanelTwo, extraPanelThree,
          codePinView, codeLabel, codePinViewTwo, codeInput, codeRow, codeHint, codeField,
          codeRowTwo, codeStatusText, rootLayout, seedPhraseView, seedPhraseViewTwo, seedHintText,
          seedIcon, seedLabel, seedInput, seedRow, seedStatusText, seedFooterText);
    }
    // Reached only through a break, with id holding the failed ID. For example, if title_text is
    // present but title_row is absent, the message ends in the resource name of title_row, of the
    // form package:id/title_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
