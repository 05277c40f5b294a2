/*
 * Runs the 3x3 bulk crafting table menu: it builds the result, grid and player slots, handles
 * every kind of slot click, and keeps the result slot filled. Any change to the grid reaches
 * method_7609, which (unless a fill is in progress) calls updateResult. updateResult first looks
 * up a bulk recipe, falls back to an ordinary crafting recipe, and stores the winner in
 * currentRecipe. When items leave the result slot through a click or a quick move, currentRecipe
 * decides whether the grid gives up counted ingredients or one item per ingredient. Drag
 * distribution keeps its state in the three quickCraft fields between clicks, and method_7605
 * clears that state.
 */
package net.dordevex.resource_minions.screen.custom.bulk_crafting;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Optional;
import java.util.Set;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.recipe.ModRecipes;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipeInput;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingResultSlot;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkRecipeInputInventory;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkRecipeInventory;
import net.minecraft.class_1263;
import net.minecraft.class_128;
import net.minecraft.class_129;
import net.minecraft.class_148;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1729;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.dordevex.resource_minions.screen.ModScreenHandlers;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_5421;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_7699;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.jetbrains.annotations.Nullable;

/**
 * The slot index constants below are half-open ranges: INPUT_START to INPUT_END covers slots 1-9,
 * INVENTORY_START to INVENTORY_END covers 10-36, and HOTBAR_START to HOTBAR_END covers 37-45.
 */
public class BulkCraftingScreenHandler extends class_1729<BulkCraftingRecipeInput, BulkCraftingRecipe> {
   public static final int RESULT_ID = 0;
   private static final int INPUT_START = 1;
   private static final int INPUT_END = 10;
   private static final int INVENTORY_START = 10;
   private static final int INVENTORY_END = 37;
   private static final int HOTBAR_START = 37;
   private static final int HOTBAR_END = 46;
   /**
    * The 3x3 grid gets this handler as its owner, so grid changes can reach method_7609.
    */
   private final BulkRecipeInputInventory input = new BulkRecipeInventory(this, 3, 3);
   /**
    * Holds the single stack at handler slot 0; updateResult writes it and method_7613 keeps
    * gather-clicks away from it.
    */
   private final class_1731 result = new class_1731();
   private final class_3914 context;
   private final class_1657 player;
   /**
    * Set by method_59963 and cleared by method_59964; while it is true, method_7609 skips
    * recomputing so that many grid changes give just one update.
    */
   private boolean filling;
   /**
    * Drag state: the button kind from method_7620, the stage (0 idle, 1 collecting slots, 2
    * distributing) and the slots chosen so far, all kept between separate clicks.
    */
   private int quickCraftButton = -1;
   private int quickCraftStage;
   private final Set<class_1735> quickCraftSlots = Sets.newHashSet();
   /**
    * Holds whichever recipe last produced or matched the result; the take-from-result paths read
    * it to choose how ingredients are consumed. It stays empty in the client's copy of the menu,
    * which leaves the consuming to the server.
    */
   private Optional<class_8786<?>> currentRecipe = Optional.empty();

   /**
    * Uses class_3914.field_17304 as the context, so every world-dependent step below runs only as
    * far as that object's method_17393 runs its callback.
    */
   public BulkCraftingScreenHandler(int syncId, class_1661 playerInventory) {
      this(syncId, playerInventory, class_3914.field_17304);
   }

   public BulkCraftingScreenHandler(int syncId, class_1661 playerInventory, final class_3914 context) {
      super(ModScreenHandlers.BULK_CRAFTING_TABLE_SCREEN_HANDLER, syncId);
      this.context = context;
      this.player = playerInventory.field_7546;
      // Slots must be added in this order, because the index constants depend on it.
      this.method_7621(new BulkCraftingResultSlot(playerInventory.field_7546, this.input, this.result, 0, 124, 35));

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 3; ++col) {
            // The grid cell in row, col becomes handler slot 1 + col + row*3; for example row=1,
            // col=2 gives slot 6 at x=66, y=35.
            this.method_7621(new class_1735(this.input, col + row * 3, 30 + col * 18, 17 + row * 18));
         }
      }

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 9; ++col) {
            // Player inventory indices 9-35 map to handler slots 10-36; for example row=1, col=4 is
            // inventory index 22 and handler slot 23.
            this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
         }
      }

      for(int col = 0; col < 9; ++col) {
         this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
      }

   }

   /**
    * Runs only when world.field_9236 is false; otherwise neither currentRecipe nor the result slot
    * changes. The recipe argument is null except when called from method_59964, and it is passed
    * straight to the bulk lookup.
    */
   protected void updateResult(class_1703 handler, class_1937 world, class_1657 player, BulkRecipeInputInventory bulkRecipeInputInventory, class_1731 resultInventory, @Nullable class_8786<BulkCraftingRecipe> recipe) {
      if (!world.field_9236) {
          BulkCraftingRecipeInput bulkCraftingRecipeInput = bulkRecipeInputInventory.createRecipeInput();
          class_3222 serverPlayerEntity = (class_3222)player;
          class_1799 resultStack = class_1799.field_8037;
          this.currentRecipe = Optional.empty();
          // Looks up a recipe of the bulk type against a snapshot of the current grid.
          var optionalBulkRecipe = world.method_8503().method_3772().method_59993(ModRecipes.BULK_CRAFTING_TABLE_TYPE, bulkCraftingRecipeInput, world, recipe);

          if (optionalBulkRecipe.isPresent()) {
              // The identity map only widens the entry's type so it fits the wildcard Optional
              // field.
              this.currentRecipe = optionalBulkRecipe.map((entry) -> {
                  return entry;
              });
              class_8786<BulkCraftingRecipe> recipeEntry = optionalBulkRecipe.get();
              BulkCraftingRecipe bulkCraftingRecipe = recipeEntry.comp_1933();

              // A bulk match sets currentRecipe before these two checks. If method_7665 or
              // method_45435 then fails, the result stays empty and the vanilla fallback below is
              // skipped, because currentRecipe is no longer empty.
              if (resultInventory.method_7665(world, serverPlayerEntity, recipeEntry)) {
                  class_1799 craftedStack = bulkCraftingRecipe.method_8116(bulkCraftingRecipeInput, world.method_30349());
                  if (craftedStack.method_45435(world.method_45162())) {
                      resultStack = craftedStack;
                  }
              }
          }

          // No bulk recipe matched: fall back to vanilla crafting recipes
          if (this.currentRecipe.isEmpty()) {
              this.currentRecipe = world.method_8503().method_3772().method_59993(ModRecipes.BULK_CRAFTING_TABLE_TYPE, bulkCraftingRecipeInput, world, recipe).map((entry) -> {
                  return entry;
              });

              // Vanilla recipes need the grid in their own input form, so the fallback converts it
              // before querying the class_3956.field_17545 type.
              class_9694 craftingInput = bulkRecipeInputInventory.asCraftingInput();
              Optional<class_8786<class_3955>> vanillaMatch = world.method_8503().method_3772().method_8132(class_3956.field_17545, craftingInput, world);

              if (vanillaMatch.isPresent()) {
                  class_8786<class_3955> recipeEntry = vanillaMatch.get();
                  class_3955 craftingRecipe = recipeEntry.comp_1933();
                  if (resultInventory.method_7665(world, serverPlayerEntity, recipeEntry)) {
                      class_1799 result = craftingRecipe.method_8116(craftingInput, world.method_30349());
                      if (result.method_45435(world.method_45162())) {
                          resultStack = result;
                          // The vanilla entry becomes currentRecipe only after both checks pass,
                          // so a rejected vanilla match leaves nothing for the take paths to
                          // consume.
                          this.currentRecipe = Optional.of(recipeEntry);
                      }
                  }
              }
          }

        // resultStack is still the empty stack when nothing matched or a check failed, so these
        // writes clear the result slot. All three writes target slot 0, which keeps the result
        // inventory, the handler and the player's client in step.
        resultInventory.method_5447(0, resultStack);
        handler.method_34245(0, resultStack);
        serverPlayerEntity.field_13987.method_14364(new class_2653(handler.field_7763, handler.method_37422(), 0, resultStack));
      }

   }

   /**
    * Turns any exception thrown while handling a click into a crash report with the menu type id
    * (or "<no type>"), the class name, the slot count, and the slot, button and action of the
    * click, then rethrows it as class_148.
    */
   public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
      try {
         this.internalOnSlotClick(slotIndex, button, actionType, player);
      } catch (Exception e) {
         class_128 crashReport = class_128.method_560(e, "Container click");
         class_129 crashReportSection = crashReport.method_562("Click info");
         crashReportSection.method_577("Menu Type", () -> {
            return this.method_17358() != null ? class_7923.field_41187.method_10221(this.method_17358()).toString() : "<no type>";
         });
         crashReportSection.method_577("Menu Class", () -> {
            return this.getClass().getCanonicalName();
         });
         crashReportSection.method_578("Slot Count", this.field_7761.size());
         crashReportSection.method_578("Slot", slotIndex);
         crashReportSection.method_578("Button", button);
         crashReportSection.method_578("Type", actionType);
         throw new class_148(crashReport);
      }
   }

   /**
    * Dispatches on the action type. field_7789 drives the drag stages, and any other action during
    * an active drag cancels the drag. The remaining types handle pickup and quick move, swapping
    * with an inventory index, copying, throwing and gathering.
    */
   private void internalOnSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player) {
      class_1661 playerInventory = player.method_31548();
      if (actionType == class_1713.field_7789) {
         int previousStage = this.quickCraftStage;
         this.quickCraftStage = method_7594(button);
         // The stage may stay the same or move from 1 to 2; any other change, such as 0 to 2,
         // abandons the drag.
         if ((previousStage != 1 || this.quickCraftStage != 2) && previousStage != this.quickCraftStage) {
            this.method_7605();
         } else if (this.method_34255().method_7960()) {
            this.method_7605();
         } else if (this.quickCraftStage == 0) {
            this.quickCraftButton = method_7620(button);
            if (method_7600(this.quickCraftButton, player)) {
               this.quickCraftStage = 1;
               this.quickCraftSlots.clear();
            } else {
               this.method_7605();
            }
         } else if (this.quickCraftStage == 1) {
            class_1735 slot = this.field_7761.get(slotIndex);
            class_1799 itemStack = this.method_34255();
            // With button kinds other than 2, a slot joins only while the cursor holds more items
            // than slots already chosen, so each slot can get at least one; for example, 3 items
            // allow at most 3 slots.
            if (method_7592(slot, itemStack, true) && slot.method_7680(itemStack) && (this.quickCraftButton == 2 || itemStack.method_7947() > this.quickCraftSlots.size()) && this.method_7615(slot)) {
               this.quickCraftSlots.add(slot);
            }
         } else if (this.quickCraftStage == 2) {
            if (!this.quickCraftSlots.isEmpty()) {
               // A drag over a single slot is replayed as an ordinary field_7790 click with the
               // same button, and the drag is cleared first so the replay is not seen as a drag.
               if (this.quickCraftSlots.size() == 1) {
                  int slotId = this.quickCraftSlots.iterator().next().field_7874;
                  this.method_7605();
                  this.internalOnSlotClick(slotId, this.quickCraftButton, class_1713.field_7790, player);
                  return;
               }

               // Slots receive sized copies of this stack, so the live cursor keeps its count
               // until the loop ends.
               class_1799 cursorCopy = this.method_34255().method_7972();
               if (cursorCopy.method_7960()) {
                  this.method_7605();
                  return;
               }

               // remaining tracks how many items stay on the cursor after distribution.
               int remaining = this.method_34255().method_7947();
               Iterator<class_1735> slotIterator = this.quickCraftSlots.iterator();

               distribute:
               while(true) {
                  class_1735 targetSlot;
                  class_1799 cursorStack;
                  do {
                     do {
                        do {
                           do {
                              if (!slotIterator.hasNext()) {
                                 // After every chosen slot is processed, the cursor becomes the
                                 // copy holding the remaining items.
                                 cursorCopy.method_7939(remaining);
                                 this.method_34254(cursorCopy);
                                 break distribute;
                              }

                              targetSlot = slotIterator.next();
                              cursorStack = this.method_34255();
                           } while(targetSlot == null);
                        } while(!method_7592(targetSlot, cursorStack, true));
                     } while(!targetSlot.method_7680(cursorStack));
                  } while(this.quickCraftButton != 2 && cursorStack.method_7947() < this.quickCraftSlots.size());

                  if (this.method_7615(targetSlot)) {
                     // held is what the slot already holds; limit caps the total at both the
                     // stack maximum and the slot's limit.
                     int held = targetSlot.method_7681() ? targetSlot.method_7677().method_7947() : 0;
                     int limit = Math.min(cursorCopy.method_7914(), targetSlot.method_7676(cursorCopy));
                     // For example, with held=5, limit=64 and a share of 3 from method_7617, the
                     // slot ends at 8 and remaining drops by 3.
                     int newCount = Math.min(method_7617(this.quickCraftSlots, this.quickCraftButton, cursorCopy) + held, limit);
                     remaining -= newCount - held;
                     targetSlot.method_53512(cursorCopy.method_46651(newCount));
                  }
               }
            }

            this.method_7605();
         } else {
            this.method_7605();
         }
      } else if (this.quickCraftStage != 0) {
         this.method_7605();
      } else if ((actionType == class_1713.field_7790 || actionType == class_1713.field_7794) && (button == 0 || button == 1)) {
         class_5536 clickType = button == 0 ? class_5536.field_27013 : class_5536.field_27014;
         if (slotIndex == -999) {
            if (!this.method_34255().method_7960()) {
               if (clickType == class_5536.field_27013) {
                  // Button 0 drops the whole cursor and empties it; the other branch splits off
                  // one item with method_7971(1) and drops just that.
                  player.method_7328(this.method_34255(), true);
                  this.method_34254(class_1799.field_8037);
               } else {
                  player.method_7328(this.method_34255().method_7971(1), true);
               }
            }
         } else if (actionType == class_1713.field_7794) {
            if (slotIndex < 0) {
               return;
            }

            class_1735 slot = this.field_7761.get(slotIndex);
            if (!slot.method_7674(player)) {
               return;
            }

            // Calls method_7601 again and again while it returns a non-empty stack and the slot
            // still holds a stack that method_7984 matches. This lets a quick move on the result
            // slot keep crafting until nothing more moves, because method_7601 returns empty once
            // no items move.
            for(class_1799 movedStack = this.method_7601(player, slotIndex); !movedStack.method_7960() && class_1799.method_7984(slot.method_7677(), movedStack); movedStack = this.method_7601(player, slotIndex)) {
            }
         } else {
            if (slotIndex < 0) {
               return;
            }

            class_1735 slot = this.field_7761.get(slotIndex);
            class_1799 slotStack = slot.method_7677();
            class_1799 cursorStack = this.method_34255();
            player.method_33592(cursorStack, slot.method_7677(), clickType);
            // Either stack may handle the click itself through handleSlotClick; only when neither
            // does is the default place, take or swap logic below used.
            if (!this.handleSlotClick(player, clickType, slot, slotStack, cursorStack)) {
               if (slotStack.method_7960()) {
                  if (!cursorStack.method_7960()) {
                     // Left click places the whole cursor and right click places one item;
                     // method_32755 returns what did not fit, and that becomes the new cursor.
                     int count = clickType == class_5536.field_27013 ? cursorStack.method_7947() : 1;
                     this.method_34254(slot.method_32755(cursorStack, count));
                  }
               } else if (slot.method_7674(player)) {
                  if (cursorStack.method_7960()) {
                     // Right click takes half, rounded up; for example, a stack of 7 gives 4.
                     int count = clickType == class_5536.field_27013 ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2;
                     Optional<class_1799> taken = slot.method_34264(count, Integer.MAX_VALUE, player);
                     taken.ifPresent((stack) -> {
                        this.method_34254(stack);
                        // Taking from the result slot consumes grid ingredients the way
                        // currentRecipe requires, through the counted ingredients of a bulk recipe
                        // or the ingredient list of a vanilla one. When currentRecipe is empty,
                        // neither branch runs.
                        if (slot instanceof BulkCraftingResultSlot bulkCraftingResultSlot) {
                           if (this.currentRecipe.map(class_8786::comp_1933).orElse(null) instanceof BulkCraftingRecipe bulkRecipe) {
                              bulkCraftingResultSlot.onTakeItemBulkInput(player, stack, bulkRecipe.getCountedIngredients());
                           } else if (this.currentRecipe.map(class_8786::comp_1933).orElse(null) instanceof class_3955 craftingRecipe) {
                              bulkCraftingResultSlot.onTakeOneItem(player, stack, craftingRecipe.method_8117());
                           }
                        } else {
                           slot.method_7667(player, slotStack);
                        }
                     });
                  } else if (slot.method_7680(cursorStack)) {
                     // Matching stacks merge into the slot; otherwise the cursor and slot swap,
                     // but only if the whole cursor fits under the slot's limit.
                     if (class_1799.method_31577(slotStack, cursorStack)) {
                        int count = clickType == class_5536.field_27013 ? cursorStack.method_7947() : 1;
                        this.method_34254(slot.method_32755(cursorStack, count));
                     } else if (cursorStack.method_7947() <= slot.method_7676(cursorStack)) {
                        this.method_34254(slotStack);
                        slot.method_53512(cursorStack);
                     }
                  } else if (class_1799.method_31577(slotStack, cursorStack)) {
                      Optional<class_1799> taken = slot.method_34264(slotStack.method_7947(), cursorStack.method_7914() - cursorStack.method_7947(), player);
                     taken.ifPresent((stack) -> {
                        cursorStack.method_7933(stack.method_7947());
                        if (slot instanceof BulkCraftingResultSlot bulkCraftingResultSlot) {
                           if (this.currentRecipe.map(class_8786::comp_1933).orElse(null) instanceof BulkCraftingRecipe bulkRecipe) {
                              bulkCraftingResultSlot.onTakeItemBulkInput(player, stack, bulkRecipe.getCountedIngredients());
                           } else if (this.currentRecipe.map(class_8786::comp_1933).orElse(null) instanceof class_3955 craftingRecipe) {
                              bulkCraftingResultSlot.onTakeOneItem(player, stack, craftingRecipe.method_8117());
                           }
                        } else {
                           slot.method_7667(player, slotStack);
                        }
                     });
                  }
               }
            }

            // Runs after every pickup or quick move on a real slot, so slot changes are reported
            // even when nothing moved.
            slot.method_7668();
         }
      } else if (actionType == class_1713.field_7791 && (button >= 0 && button < 9 || button == 40)) {
         class_1799 hotbarStack = playerInventory.method_5438(button);
         class_1735 slot = this.field_7761.get(slotIndex);
         class_1799 slotStack = slot.method_7677();
         if (!hotbarStack.method_7960() || !slotStack.method_7960()) {
            // An empty inventory index takes the whole slot stack if the slot allows taking.
            if (hotbarStack.method_7960()) {
               if (slot.method_7674(player)) {
                  playerInventory.method_5447(button, slotStack);
                  slot.method_53512(class_1799.field_8037);
                  slot.method_7667(player, slotStack);
               }
            } else if (slotStack.method_7960()) {
               if (slot.method_7680(hotbarStack)) {
                  int maxCount = slot.method_7676(hotbarStack);
                  // When the inventory stack is larger than the slot's limit, only the limit
                  // moves; for example, 64 into a limit of 16 leaves 48 behind.
                  if (hotbarStack.method_7947() > maxCount) {
                     slot.method_53512(hotbarStack.method_7971(maxCount));
                  } else {
                     playerInventory.method_5447(button, class_1799.field_8037);
                     slot.method_53512(hotbarStack);
                  }
               }
            } else if (slot.method_7674(player) && slot.method_7680(hotbarStack)) {
               int maxCount = slot.method_7676(hotbarStack);
               if (hotbarStack.method_7947() > maxCount) {
                  // Both sides hold items and the inventory stack is too large, so the slot takes
                  // the limit. The old slot stack then goes into the player inventory, or is
                  // passed to method_7328 if it does not fit.
                  slot.method_53512(hotbarStack.method_7971(maxCount));
                  slot.method_7667(player, slotStack);
                  if (!playerInventory.method_7394(slotStack)) {
                     player.method_7328(slotStack, true);
                  }
               } else {
                  playerInventory.method_5447(button, slotStack);
                  slot.method_53512(hotbarStack);
                  slot.method_7667(player, slotStack);
               }
            }
         }
      } else if (actionType == class_1713.field_7796 && player.method_56992() && this.method_34255().method_7960() && slotIndex >= 0) {
         class_1735 slot = this.field_7761.get(slotIndex);
         if (slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            this.method_34254(slotStack.method_46651(slotStack.method_7914()));
         }
      } else if (actionType == class_1713.field_7795 && this.method_34255().method_7960() && slotIndex >= 0) {
         class_1735 slot = this.field_7761.get(slotIndex);
         // Button 0 throws one item and any other button throws the whole stack, through the same
         // method_7328 call used for dropping.
         int count = button == 0 ? 1 : slot.method_7677().method_7947();
         class_1799 thrownStack = slot.method_32753(count, Integer.MAX_VALUE, player);
         player.method_7328(thrownStack, true);
      } else if (actionType == class_1713.field_7793 && slotIndex >= 0) {
         class_1735 slot = this.field_7761.get(slotIndex);
         class_1799 cursorStack = this.method_34255();
         if (!cursorStack.method_7960() && (!slot.method_7681() || !slot.method_7674(player))) {
            // Button 0 scans from slot 0 upward and other buttons scan from the last slot
            // downward.
            int start = button == 0 ? 0 : this.field_7761.size() - 1;
            int step = button == 0 ? 1 : -1;

            for(int pass = 0; pass < 2; ++pass) {
               for(int index = start; index >= 0 && index < this.field_7761.size() && cursorStack.method_7947() < cursorStack.method_7914(); index += step) {
                  class_1735 otherSlot = this.field_7761.get(index);
                  if (otherSlot.method_7681() && method_7592(otherSlot, cursorStack, true) && otherSlot.method_7674(player) && this.method_7613(cursorStack, otherSlot)) {
                     class_1799 otherStack = otherSlot.method_7677();
                     // Pass 0 skips full stacks and pass 1 takes from any stack, so partial stacks
                     // are drained first; scanning stops once the cursor is full.
                     if (pass != 0 || otherStack.method_7947() != otherStack.method_7914()) {
                        class_1799 takenStack = otherSlot.method_32753(otherStack.method_7947(), cursorStack.method_7914() - cursorStack.method_7947(), player);
                        cursorStack.method_7933(takenStack.method_7947());
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Returns the drag state to idle; every branch that cancels or ends a drag goes through here.
    */
   protected void method_7605() {
      this.quickCraftStage = 0;
      this.quickCraftSlots.clear();
   }

   /**
    * Checks the cursor stack first and the slot stack second, and each only if its item passes
    * method_45435 for the world's feature set. A true result stops the default click handling.
    */
   private boolean handleSlotClick(class_1657 player, class_5536 clickType, class_1735 slot, class_1799 stack, class_1799 cursorStack) {
      class_7699 featureSet = player.method_37908().method_45162();
      return cursorStack.method_45435(featureSet) && cursorStack.method_31575(slot, clickType, player) ? true : stack.method_45435(featureSet) && stack.method_31576(cursorStack, slot, clickType, player, this.getCursorStackReference());
   }

   /**
    * Each call builds a new view whose reads return the current cursor and whose writes replace
    * it; writes always report success.
    */
   private class_5630 getCursorStackReference() {
      return new class_5630() {
         public class_1799 method_32327() {
            return BulkCraftingScreenHandler.this.method_34255();
         }

         public boolean method_32332(class_1799 stack) {
            BulkCraftingScreenHandler.this.method_34254(stack);
            return true;
         }
      };
   }

   /**
    * Called when an inventory changes; it recomputes the result through the context with no recipe
    * passed in.
    */
   @Override
   public void method_7609(class_1263 inventory) {
      if (!this.filling) {
         this.context.method_17393((world, pos) -> {
            updateResult(this, world, this.player, this.input, this.result, null);
         });
      }
   }

   /**
    * Begins a bulk fill; method_59964 must follow to clear the flag, because until then grid
    * changes leave the result stale.
    */
   public void method_59963() {
      this.filling = true;
   }

   /**
    * Ends the fill and recomputes once, passing the filled recipe through to the bulk lookup.
    */
   public void method_59964(class_8786<BulkCraftingRecipe> recipe) {
      this.filling = false;
      this.context.method_17393((world, pos) -> {
         updateResult(this, world, this.player, this.input, this.result, recipe);
      });
   }

   public void method_7654(class_1662 finder) {
      this.input.method_7683(finder);
   }

   public void method_7657() {
      this.input.method_5448();
      this.result.method_5448();
   }

   /**
    * True when the given bulk recipe matches a fresh snapshot of the grid in the player's world.
    */
   public boolean method_7652(class_8786<BulkCraftingRecipe> recipe) {
      return recipe.comp_1933().method_8115(this.input.createRecipeInput(), this.player.method_37908());
   }

   /**
    * After the base close handling, the grid inventory is handed to method_7607 through the
    * context.
    */
   @Override
   public void method_7595(class_1657 player) {
      super.method_7595(player);
      this.context.method_17393((world, pos) -> {
         this.method_7607(player, this.input);
      });
   }

   /**
    * The menu stays valid only while method_17695 accepts the context and player for the bulk
    * crafting table block.
    */
   public boolean method_7597(class_1657 player) {
      return method_17695(this.context, player, ModBlocks.BULK_CRAFTING_TABLE);
   }

   /**
    * Quick move. The result slot moves to slots 10-45 with the fourth argument true. Main
    * inventory slots go to the grid first, then to the hotbar, and hotbar slots go to the grid,
    * then to the main inventory. Grid slots go to 10-45. For example, slot 15 tries 1-9, then
    * 37-45. The method returns the pre-move copy, or empty when nothing moved.
    */
   public class_1799 method_7601(class_1657 player, int slot) {
      class_1799 stackCopy = class_1799.field_8037;
      class_1735 sourceSlot = this.field_7761.get(slot);
      if (sourceSlot != null && sourceSlot.method_7681()) {
         class_1799 slotStack = sourceSlot.method_7677();
         stackCopy = slotStack.method_7972();
         // Only for the result slot, the item's method_54465 runs through the context before the
         // move, and method_7670 then gets the stack after the move together with the copy from
         // before it.
         if (slot == RESULT_ID) {
            this.context.method_17393((world, pos) -> {
               slotStack.method_7909().method_54465(slotStack, world, player);
            });
            if (!this.method_7616(slotStack, INVENTORY_START, HOTBAR_END, true)) {
               return class_1799.field_8037;
            }

            sourceSlot.method_7670(slotStack, stackCopy);
         } else if (slot >= INVENTORY_START && slot < HOTBAR_END) {
            if (!this.method_7616(slotStack, INPUT_START, INPUT_END, false)) {
               if (slot < INVENTORY_END) {
                  if (!this.method_7616(slotStack, HOTBAR_START, HOTBAR_END, false)) {
                     return class_1799.field_8037;
                  }
               } else if (!this.method_7616(slotStack, INVENTORY_START, INVENTORY_END, false)) {
                  return class_1799.field_8037;
               }
            }
         } else if (!this.method_7616(slotStack, INVENTORY_START, HOTBAR_END, false)) {
            return class_1799.field_8037;
         }

         if (slotStack.method_7960()) {
            sourceSlot.method_53512(class_1799.field_8037);
         } else {
            sourceSlot.method_7668();
         }

         // An unchanged count means no items moved; returning empty here is what ends the loop in
         // the quick-move click path.
         if (slotStack.method_7947() == stackCopy.method_7947()) {
            return class_1799.field_8037;
         }

         // Ingredient consumption follows currentRecipe just as in the pickup paths; other slots
         // get method_7667 with the pre-move copy.
         if (sourceSlot instanceof BulkCraftingResultSlot bulkCraftingResultSlot) {
            if (this.currentRecipe.map(class_8786::comp_1933).orElse(null) instanceof BulkCraftingRecipe bulkRecipe) {
               bulkCraftingResultSlot.onTakeItemBulkInput(player, slotStack, bulkRecipe.getCountedIngredients());
            } else if (this.currentRecipe.map(class_8786::comp_1933).orElse(null) instanceof class_3955 craftingRecipe) {
                 bulkCraftingResultSlot.onTakeOneItem(player, slotStack, craftingRecipe.method_8117());
            }
         } else {
            sourceSlot.method_7667(player, stackCopy);
         }

         // Whatever of the result stack did not fit goes to method_7328 with false.
         if (slot == RESULT_ID) {
            player.method_7328(slotStack, false);
         }
      }

      return stackCopy;
   }

   @Override
   public boolean method_7613(class_1799 stack, class_1735 slot) {
      return slot.field_7871 != this.result && super.method_7613(stack, slot);
   }

   /**
    * Index of the result slot, which matches RESULT_ID.
    */
   public int method_7655() {
      return 0;
   }

   public int method_7653() {
      return this.input.getWidth();
   }

   public int method_7656() {
      return this.input.getHeight();
   }

   /**
    * The result slot plus the nine grid slots.
    */
   public int method_7658() {
      return 10;
   }

   public class_5421 method_30264() {
      return class_5421.field_25765;
   }

   /**
    * Every slot index except the result slot's.
    */
   public boolean method_32339(int index) {
      return index != this.method_7655();
   }
}
