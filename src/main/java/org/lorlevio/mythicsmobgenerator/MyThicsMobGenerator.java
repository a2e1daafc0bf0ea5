/*
 * Registers an in-game command that opens chest-menu editors for building mob, item and skill
 * definitions, and writes each finished set to a YAML file under plugins/MyThicsGenerator. Each
 * menu is rebuilt from scratch by its opener method. Click handlers change the session objects
 * they captured and then call an opener again to redraw, so the flow is a chain of open, click,
 * change, reopen. Text input goes through anvil prompts whose handler receives the typed string.
 * State lives only in those captured objects: openMenu starts each editor with a fresh empty
 * collection, and only the build methods write to disk.
 */
package org.lorlevio.mythicsmobgenerator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.lorlevio.spaciouslib.attribute.Attribute;
import org.lorlevio.spaciouslib.attribute.AttributeModifier;
import org.lorlevio.spaciouslib.builders.command.CommandBuilder;
import org.lorlevio.spaciouslib.builders.command.CommandCallback;
import org.lorlevio.spaciouslib.inventory.ClickableItemHandler;
import org.lorlevio.spaciouslib.inventory.EquipSlot;
import org.lorlevio.spaciouslib.inventory.InventoryManager;
import org.lorlevio.spaciouslib.inventory.ItemManager;
import org.lorlevio.spaciouslib.inventory.anvil.Anvil;
import org.lorlevio.spaciouslib.inventory.anvil.AnvilHandler;
import org.lorlevio.spaciouslib.inventory.anvil.AnvilSlot;
import org.lorlevio.spaciouslib.io.DirectoryManager;
import org.lorlevio.spaciouslib.io.FileManager;
import org.lorlevio.spaciouslib.utils.CommonUtils;
import org.lorlevio.spaciouslib.utils.GameVersion;
import org.lorlevio.spaciouslib.utils.Group;
import org.lorlevio.spaciouslib.utils.RegEx;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.banner.Pattern;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Bukkit plugin entry point that also hosts the session classes and enums. The session classes are
 * non-static inner classes, so the menu methods create them with a plain new.
 */
public final class MyThicsMobGenerator extends JavaPlugin
{
	/**
	 * Registers the mmg command through CommandBuilder. If building the command throws, only the
	 * stack trace is printed, and the plugin stays enabled without the command.
	 */
	public void onEnable()
	{
		getLogger().info("Plugin created by sampledev!");
		try {
			new CommandBuilder("mmg", new CommandCallback() {
				@Override
				public void run(CommandBuilder commandBuilder, CommandSender commandSender, int i, String[] strings, int i1, String s) {
					// Senders that are not players, or lack the ditmemay.mmg permission, are
					// dropped with no reply, so the console and unauthorised players see nothing
					// happen.
					if(!(commandSender instanceof Player) || !commandSender.hasPermission("ditmemay.mmg")) return;
					openMenu((Player) commandSender);
				}
			}).build(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Root menu of nine slots. Slots 1, 4 and 7 open the mob, item and skill editors, each with a
	 * new empty collection, so choosing an editor again from here discards any unsaved work from
	 * an earlier visit. The remaining slots keep the filler panes, whose handlers do nothing.
	 */
	public void openMenu(Player p)
	{
		InventoryManager inv = new InventoryManager("&c&lMENU", 9);
		// Servers before 1.13 lack the LIGHT_GRAY_STAINED_GLASS_PANE constant, so the legacy
		// material is looked up by name there. The conditional keeps the newer constant from being
		// touched on old servers, and the same pattern repeats for each version-dependent material
		// in this class.
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player, itemStack, clickType, i, inventoryAction, inventory) -> {
		});
		inv.set(1, new ItemManager("&aTạo mob", Material.EGG, 1).getItem(), (player, itemStack, clickType, i, inventoryAction, inventory) -> {
			openMobsEditor(player, new ArrayList<>());
		});
		inv.set(4, new ItemManager("&bTạo item", Material.DIAMOND_HELMET, 1).getItem(), (player, itemStack, clickType, i, inventoryAction, inventory) -> {
			openItemsEditor(player, new HashMap<>());
		});
		inv.set(7, new ItemManager("&cTạo skill", Material.DIAMOND_SWORD, 1).getItem(), (player, itemStack, clickType, i, inventoryAction, inventory) -> {
			openSkillsEditor(player, new ArrayList<>());
		});
		inv.open(p);
		// The sound constant name used here exists from 1.9 onward, so older servers get no sound;
		// most menu openers below repeat this guard.
		if(GameVersion.is1_9Above()) p.playSound(p.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Lists mob sessions in slots 0 to 44, with the add button at 45 and the build prompt at 53.
	 * The list passed in is captured by every handler, so a mob appended through addMobEditor
	 * lands in this same list and is still there when the list is redrawn.
	 */
	public void openMobsEditor(Player player, List<MobSession> mobs)
	{
		InventoryManager inv = new InventoryManager("&c&lMOBS", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player13, itemStack, clickType, i, inventoryAction, inventory) -> {
		});
		// x is both the running slot number and the entry's index in mobs, since entries are
		// placed in list order from slot 0.
		int x = 0;
		for(MobSession s : mobs)
		{
			// n freezes this entry's index for the lambda, because x keeps changing. Example: with
			// three mobs, right-clicking slot 1 reopens the list with old entries 0 and 2, now
			// shown in slots 0 and 1.
			int n = x;
			inv.set(x, new ItemManager(s.id, Material.EGG, 1)
							.addLore("&a")
							.addLore("&cChuột trái để sửa")
							.addLore("&cChuột phải để xoá")
							.getItem(),
					(player1, itemStack, clickType, i, inventoryAction, inventory) -> {
						if(clickType.isLeftClick())
						{
							openMenuMobEditor(player, s, mobs);
						}
						else if(clickType.isRightClick())
						{
							// Removal works on a copy, and the redraw then carries that copy
							// forward as the working list. The list captured by the menu being
							// replaced stays as it was.
							List<MobSession> it = new ArrayList<>(mobs);
							it.remove(n);
							openMobsEditor(player, it);
						}
					});
			x++;
		}
		// The add button appears only while fewer than 45 mobs exist, so entries never reach the
		// bottom control row: 45 entries fill slots 0 through 44 exactly.
		if(mobs.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player1, itemStack, clickType, i, inventoryAction, inventory) -> {
				addMobEditor(player, mobs);
			});
		// Asks for a file name in an anvil. The typed text becomes the base name, and buildMobs
		// appends .yml. The inventory is closed before building so the player sees the chat
		// result.
		inv.set(53, new ItemManager("&6Tạo", Material.ANVIL, 1).getItem(), (player1, itemStack, clickType, i, inventoryAction, inventory) ->
				new Anvil(player1, new AnvilHandler() {
					@Override
					public void handle(Player player, String fileName, ItemStack item, AnvilSlot slot) {
						player.closeInventory();
						buildMobs(player, mobs, fileName);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("Ghi tên file...", Material.DIAMOND, 1).getItem())
						.open());
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Asks for the mob id, appends a new session holding only that id to the shared list, and goes
	 * straight to that mob's settings. Ids are not compared with existing ones: a duplicate is
	 * kept as a second entry, and in buildMobs the later one writes over any YAML keys the two
	 * share.
	 */
	public void addMobEditor(Player player, List<MobSession> mobs)
	{
		new Anvil(player, new AnvilHandler() {
			@Override
			public void handle(Player player, String id, ItemStack item, AnvilSlot slot) {
				MobSession s = new MobSession();
				s.id = id;
				mobs.add(s);
				openMenuMobEditor(player, s, mobs);
			}
		})
				.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("Ghi id...", Material.DIAMOND, 1).getItem())
				.open();
	}

	/**
	 * Settings hub for one mob. Each slot edits one field of session: numbers through validated
	 * anvil prompts, flags by toggling, and nested lists through their own sub-editors. Every edit
	 * ends by reopening this menu or a sub-editor, which is what redraws lore such as the on/off
	 * state from the changed session. The save button in slot 53 only returns to the mob list,
	 * since the session was already changed in place.
	 */
	public void openMenuMobEditor(Player player, MobSession session, List<MobSession> mobs)
	{
		InventoryManager inv = new InventoryManager("&c&lMENU", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player1, itemStack, clickType, i, inventoryAction, inventory) -> {
		});
		inv.set(0, new ItemManager("&aChọn loại mob", Material.EGG, 1).getItem(), (player13, itemStack, clickType, i, inventoryAction, inventory) -> {
			// A chest holds at most 54 slots; the loop below also stops at 54 entries, so any further
			// spawnable living types are never offered.
			InventoryManager inv1 = new InventoryManager("&c&lCHỌN LOẠI MOB", 54);
			inv1.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
					Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player12, itemStack1, clickType1, i1, inventoryAction1, inventory1) -> {});
			int v = 0;
			// Only types that are both living and spawnable are offered. A click stores the enum
			// constant itself on the session and reopens the hub.
			for(EntityType type : EntityType.values())
			{
				if(!type.isAlive() || !type.isSpawnable()) continue;
				inv1.set(v, new ItemManager("&b" + type.toString(), Material.EGG, 1).getItem(),
						new ClickableItemHandler() {
							@Override
							public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
								session.type = type;
								openMenuMobEditor(player, session, mobs);
							}
						});
				// Pre-increment: v counts entries already placed, so the break happens after
				// exactly 54 entries.
				if(54 <= ++v) break;
			}
			inv1.open(player13);
			if (GameVersion.is1_9Above()) player13.playSound(player13.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
		});
		// Any text is accepted as the name, including colour codes. buildMobs falls back to the
		// type name only while no name has been entered.
		inv.set(1, new ItemManager("&aĐổi tên", Material.ANVIL, 1).getItem(), (player14, itemStack, clickType, i, inventoryAction, inventory) ->
				new Anvil(player14, new AnvilHandler() {
					@Override
					public void handle(Player player, String name, ItemStack item, AnvilSlot slot) {
						session.name = name;
						openMenuMobEditor(player, session, mobs);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open());
		inv.set(2, new ItemManager("&aChỉnh máu", Material.GOLDEN_APPLE, 1).getItem(), (player16, itemStack, clickType, i, inventoryAction, inventory) ->
				new Anvil(player16, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						// Input must match the library's positive real pattern before
						// Double.parseDouble runs, so parsing cannot throw here. On a mismatch
						// only a chat message is sent and no menu is reopened; the damage, armor
						// and other numeric prompts below follow the same rule.
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							// Any accepted value replaces the -1 marker, which is what makes
							// buildMobs write the Health key. For example, typing 40 stores 40.0.
							session.health = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open());
		inv.set(3, new ItemManager("&aChỉnh sát thương gốc", Material.CACTUS, 1).getItem(), (player15, itemStack, clickType, i, inventoryAction, inventory) ->
				new Anvil(player15, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.damage = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open());
		inv.set(4, new ItemManager("&aChỉnh giáp (gốc)", Material.DIAMOND_CHESTPLATE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.armor = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		// Faction and mount are kept as raw text with no check, and are written to the file
		// exactly as typed.
		inv.set(5, new ItemManager("&aChỉnh tên nhóm (faction)", !GameVersion.is1_13Above() ? Material.valueOf("BANNER") :
				Material.EMERALD, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						session.faction = s;
						openMenuMobEditor(player, session, mobs);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(6, new ItemManager("&aChỉnh mob sẽ cưỡi lên", Material.SADDLE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						session.mount = s;
						openMenuMobEditor(player, session, mobs);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(7, new ItemManager("&aChỉnh kĩ năng", Material.BLAZE_POWDER, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				// The skill list has no null guard, because MobSession creates it up front and no
				// code here sets it to null.
				mobEditorSkills(player, session, mobs);
			}
		});
		inv.set(8, new ItemManager("&aChỉnh biến hình", Material.ELYTRA, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorDisguise(player, session, mobs);
			}
		});
		inv.set(9, new ItemManager("&aChỉnh tin nhắn khi giết", Material.BOOK, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorDeathMessages(player, session, mobs);
			}
		});
		inv.set(10, new ItemManager("&aChỉnh trang bị", Material.DIAMOND_HELMET, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorEquipment(player, session, mobs);
			}
		});
		inv.set(11, new ItemManager("&aChỉnh đồ rớt", Material.BUCKET, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorDrops(player, session, mobs);
			}
		});
		inv.set(12, new ItemManager("&aChỉnh sát thương", Material.MAGMA_CREAM, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorDamage(player, session, mobs);
			}
		});
		inv.set(13, new ItemManager("&aChỉnh tốc độ đánh", Material.DIAMOND_SWORD, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.attackSpeed = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(14, new ItemManager("&aChỉnh sức chống lại bật lùi", Material.CACTUS, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.knockbackResistance = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(15, new ItemManager("&aChỉnh khoảng cách chiến đấu", Material.FLINT_AND_STEEL, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.maxCombatDistance = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(16, new ItemManager("&aChỉnh tốc độ di chuyển", Material.DIAMOND_BOOTS, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.movementSpeed = Double.parseDouble(s);
							openMenuMobEditor(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		// Boss bars use the BarStyle and BarColor API, which exists only from 1.9, so older
		// servers get a message instead of the editor.
		inv.set(17, new ItemManager("&aChỉnh thanh Boss &c[1.9+]", Material.DRAGON_EGG, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				if(!GameVersion.is1_9Above())
					player.sendMessage("Chỉ hỗ trợ 1.9+");
				else mobEditorBossBar(player, session, mobs);
			}
		});
		inv.set(18, new ItemManager("&aChỉnh hành động", Material.DIAMOND_PICKAXE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorAIGoalSelectors(player, session, mobs);
			}
		});
		inv.set(19, new ItemManager("&aChỉnh mục tiêu", !GameVersion.is1_13Above() ? Material.valueOf("SKULL_ITEM") :
				Material.PLAYER_HEAD, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				mobEditorAITargetSelectors(player, session, mobs);
			}
		});
		// Toggle buttons show the current state as lore and flip the boolean on click. Reopening
		// the hub is what refreshes that lore.
		inv.set(20, new ItemManager("&aBật/tắt mob sẽ mất khi không có người ở gần", Material.ENDER_PEARL, 1)
				.addLore(session.despawn ? "&aĐã bật" : "&cĐã tắt")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				session.despawn = !session.despawn;
				openMenuMobEditor(player, session, mobs);
			}
		});
		inv.set(21, new ItemManager("&aBật/tắt threatTable", !GameVersion.is1_13Above() ? Material.valueOf("WORKBENCH") :
				Material.CRAFTING_TABLE, 1)
				.addLore(session.threatTable ? "&aĐã bật" : "&cĐã tắt")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				session.threatTable = !session.threatTable;
				openMenuMobEditor(player, session, mobs);
			}
		});
		inv.set(22, new ItemManager("&aBật/tắt immunityTable", Material.SIGN, 1)
				.addLore(session.immunityTable ? "&aĐã bật" : "&cĐã tắt")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				session.immunityTable = !session.immunityTable;
				openMenuMobEditor(player, session, mobs);
			}
		});
		inv.set(23, new ItemManager("&aẨn/hiện tên", Material.NAME_TAG, 1)
				.addLore(session.showName ? "&aĐã hiện" : "&cĐã ẩn")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				session.showName = !session.showName;
				openMenuMobEditor(player, session, mobs);
			}
		});
		// Returns to the mob list with the same list object, so the edited session is still in it.
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openMobsEditor(player, mobs);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * One button per DamageCause, placed from slot 0 in enum order. Clicking one asks for a
	 * multiplier and stores it in damageModifiers. Because that field is a map, a second value for
	 * the same cause replaces the first.
	 */
	public void mobEditorDamage(Player player, MobSession session, List<MobSession> mobs)
	{
		InventoryManager inv = new InventoryManager("&c&lSỬA SÁT THƯƠNG", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player12, itemStack, clickType, i, inventoryAction, inventory) -> {
		});
		int v = 0;
		for(EntityDamageEvent.DamageCause s : EntityDamageEvent.DamageCause.values())
		{
			inv.set(v, new ItemManager(s.toString(), Material.ENDER_PEARL, 1).getItem(), (player1, itemStack, clickType, i, inventoryAction, inventory) ->
					new Anvil(player, new AnvilHandler() {
						@Override
						public void handle(Player player, String c, ItemStack item, AnvilSlot slot) {
							if(RegEx.POSITIVE_REAL_NUMBER.matches(c))
							{
								// Example: FALL with input 0.5 maps FALL to 0.5, which buildMobs
								// writes as the line FALL 0.5.
								session.damageModifiers.put(s, Double.parseDouble(c));
								mobEditorDamage(player, session, mobs);
							}
							else player.sendMessage("Gía trị phải là số thực dương!");
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("damage", Material.DIAMOND, 1).getItem())
							.open());
			v++;
		}
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openMenuMobEditor(player, session, mobs);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Edits the ordered target selector list. Existing entries fill slots from 0, a click on an
	 * entry removes it, and the add button opens a picker listing every TargetSelector. The null
	 * check lets the editor work even if the field holds null. List order becomes the priority
	 * number in buildMobs.
	 */
	public void mobEditorAITargetSelectors(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.AITargetSelectors == null)
			session.AITargetSelectors = new LinkedList<>();
		InventoryManager inv = new InventoryManager("&c&lSỬA MỤC TIÊU", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int v = 0;
		for(TargetSelector s : session.AITargetSelectors)
		{
			inv.set(v, new ItemManager(s.toString(), Material.PAPER, 1)
					.addLore("&a")
					.addLore("&cẤn vào để xoá")
					.getItem(),(player11, itemStack, clickType, i, inventoryAction, inventory) -> {
				// remove(Object) drops only the first equal element. If a selector was added
				// twice, clicking either copy removes the earlier one. The list is copied and the
				// field reassigned rather than changed in place.
				LinkedList<TargetSelector> it = new LinkedList<>(session.AITargetSelectors);
				it.remove(s);
				session.AITargetSelectors = it;
				mobEditorAITargetSelectors(player, session, mobs);
			});
			v++;
		}
		if(session.AITargetSelectors.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), new ClickableItemHandler() {
				@Override
				public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
					InventoryManager inv = new InventoryManager("&c&lCHỌN", 54);
					inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
							Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
						@Override
						public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						}
					});
					int h = 0;
					for(TargetSelector g : TargetSelector.values())
					{
						// clear is shown as an emerald and every other selector as a diamond. add
						// does not check membership, so the same selector can be picked more than
						// once.
						inv.set(h, new ItemManager("&a" + g.toString(), g.equals(TargetSelector.clear) ? Material.EMERALD : Material.DIAMOND, 1).getItem(),
								new ClickableItemHandler() {
									@Override
									public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
										session.AITargetSelectors.add(g);
										mobEditorAITargetSelectors(player, session, mobs);
									}
								});
						h++;
					}
					inv.open(player);
					if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
				}
			});
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						openMenuMobEditor(player, session, mobs);
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Same layout and rules as the target selector editor, applied to GoalSelector values,
	 * including first-match removal and allowed duplicates.
	 */
	public void mobEditorAIGoalSelectors(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.AIGoalSelectors == null)
			session.AIGoalSelectors = new LinkedList<>();
		InventoryManager inv = new InventoryManager("&c&lSỬA HÀNH ĐỘNG", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int v = 0;
		for(GoalSelector s : session.AIGoalSelectors)
		{
			inv.set(v, new ItemManager(s.toString(), Material.PAPER, 1)
					.addLore("&a")
					.addLore("&cẤn vào để xoá")
					.getItem(),(player11, itemStack, clickType, i, inventoryAction, inventory) -> {
				LinkedList<GoalSelector> it = new LinkedList<>(session.AIGoalSelectors);
				it.remove(s);
				session.AIGoalSelectors = it;
				mobEditorAIGoalSelectors(player, session, mobs);
			});
			v++;
		}
		// As in the other list editors, the add button is shown only below 45 entries, keeping
		// slots 0 to 44 for the list.
		if(session.AIGoalSelectors.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), new ClickableItemHandler() {
				@Override
				public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
					InventoryManager inv = new InventoryManager("&c&lCHỌN", 54);
					inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
							Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
						@Override
						public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						}
					});
					int h = 0;
					for(GoalSelector g : GoalSelector.values())
					{
						inv.set(h, new ItemManager("&a" + g.toString(), g.equals(GoalSelector.clear) ? Material.EMERALD : Material.DIAMOND, 1).getItem(),
								new ClickableItemHandler() {
									@Override
									public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
										session.AIGoalSelectors.add(g);
										mobEditorAIGoalSelectors(player, session, mobs);
									}
								});
						h++;
					}
					inv.open(player);
					if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
				}
			});
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						openMenuMobEditor(player, session, mobs);
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * A BarSession is created on the first visit. That alone makes buildMobs emit the BossBar
	 * section, even if nothing is changed afterwards.
	 */
	public void mobEditorBossBar(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.bar == null)
			session.bar = new BarSession();
		InventoryManager inv = new InventoryManager("&c&lSỬA THANH BOSS", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		// Flips enable and redraws this editor, so the lore always reflects the stored flag.
		inv.set(0, new ItemManager("&aBật/tắt", Material.SIGN, 1)
				.addLore(session.bar.enable ? "&aĐã bật" : "&cĐã tắt")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				session.bar.enable = !session.bar.enable;
				mobEditorBossBar(player, session, mobs);
			}
		});
		inv.set(1, new ItemManager("&aĐổi tiêu đề", Material.ANVIL, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						session.bar.title = s;
						mobEditorBossBar(player, session, mobs);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(2, new ItemManager("&aĐổi khoảng cách thấy", Material.COMPASS, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							// A valid number replaces the -1 marker; only then does buildMobs
							// write BossBar.Range.
							session.bar.range = Double.parseDouble(s);
							mobEditorBossBar(player, session, mobs);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(3, new ItemManager("&aChỉnh style", !GameVersion.is1_13Above() ? Material.valueOf("BED") :
				Material.WHITE_BED, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				// The style picker lists every BarStyle in a nine-slot inventory. Picking one
				// stores it and returns to the boss bar editor, not to this picker.
				InventoryManager inv = new InventoryManager("&c&lCHỌN STYLE", 9);
				inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
						Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
					}
				});
				int v = 0;
				for(BarStyle style : BarStyle.values())
				{
					inv.set(v, new ItemManager("&a" + style.toString(), !GameVersion.is1_13Above() ? Material.valueOf("BANNER") :
							Material.EMERALD, 1).getItem(), new ClickableItemHandler() {
						@Override
						public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
							session.bar.style = style;
							mobEditorBossBar(player, session, mobs);
						}
					});
					v++;
				}
				inv.open(player);
				if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
			}
		});
		inv.set(4, new ItemManager("&aChỉnh màu", !GameVersion.is1_13Above() ? Material.valueOf("WOOL") :
				Material.WHITE_WOOL, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				// The colour picker works the same way as the style picker, listing every BarColor
				// constant.
				InventoryManager inv = new InventoryManager("&c&lCHỌN MÀU", 9);
				inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
						Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
					}
				});
				int v = 0;
				for(BarColor color : BarColor.values())
				{
					inv.set(v, new ItemManager("&a" + color.toString(), !GameVersion.is1_13Above() ? Material.valueOf("WOOL") :
							Material.WHITE_WOOL, 1).getItem(), new ClickableItemHandler() {
						@Override
						public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
							session.bar.color = color;
							mobEditorBossBar(player, session, mobs);
						}
					});
					v++;
				}
				inv.open(player);
				if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
			}
		});
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						openMenuMobEditor(player, session, mobs);
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Each drop is stored as Group(id, Group(amount, chance)) and shown by its id alone. The add
	 * flow chains three anvils for id, amount and chance.
	 */
	public void mobEditorDrops(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.drops == null)
			session.drops = new ArrayList<>();
		InventoryManager inv = new InventoryManager("&c&lSỬA ĐỒ RỚT", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		// As in the other list editors, an entry's position in the list is its slot.
		int n = 0;
		for(Group<String, Group<Integer, Double>> s : session.drops)
		{
			inv.set(n, new ItemManager(s.getA(), Material.PAPER, 1)
					.addLore("&a")
					.addLore("&cẤn vào để xoá")
					.getItem(),(player11, itemStack, clickType, i, inventoryAction, inventory) -> {
				// Removal copies the list, removes the clicked entry and reassigns the field
				// before redrawing.
				List<Group<String, Group<Integer, Double>>> it = new ArrayList<>(session.drops);
				it.remove(s);
				session.drops = it;
				mobEditorDrops(player, session, mobs);
			});
			n++;
		}
		if(session.drops.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player12, itemStack, clickType, i, inventoryAction, inventory) ->
					new Anvil(player, new AnvilHandler() {
						@Override
						public void handle(Player player, String id, ItemStack item, AnvilSlot slot) {
							// Each anvil opens the next one from its own handler, so id, amount
							// and chance are collected in that order. A failed number check sends
							// a message and ends the chain. Nothing is stored until the last step,
							// so the inputs typed so far are discarded.
							new Anvil(player, new AnvilHandler() {
								@Override
								public void handle(Player player, String amount, ItemStack item, AnvilSlot slot) {
									if(RegEx.POSITIVE_INTEGER.matches(amount))
										new Anvil(player, new AnvilHandler() {
											@Override
											public void handle(Player player, String chance, ItemStack item, AnvilSlot slot) {
												if(RegEx.POSITIVE_REAL_NUMBER.matches(chance))
												{
													// Example: id Gem, amount 3 and chance 0.25 store
													// Group(Gem, Group(3, 0.25)), written later as the
													// line Gem 3 0.25.
													session.drops.add(new Group<>(id, new Group<>(Integer.parseInt(amount), Double.parseDouble(chance))));
													mobEditorDrops(player, session, mobs);
												}
												else player.sendMessage("Gía trị phải là số thực dương!");
											}
										})
												.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("chance", Material.DIAMOND, 1).getItem())
												.open();
									else player.sendMessage("Gía trị phải là số nguyên dương!");
								}
							})
									.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("amount", Material.DIAMOND, 1).getItem())
									.open();
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("id", Material.DIAMOND, 1).getItem())
							.open());
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						openMenuMobEditor(player, session, mobs);
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Six fixed slots, one per EquipSlot, each labelled with the item id currently set for it or a
	 * placeholder. Clicking asks for text that replaces that slot's id in the map. Slots 6 and 7
	 * stay filler, and slot 8 returns to the mob hub.
	 */
	public void mobEditorEquipment(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.equipment == null)
			session.equipment = new HashMap<>();
		InventoryManager inv = new InventoryManager("&c&lSỬA TRANG BỊ", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player17, itemStack, clickType, i, inventoryAction, inventory) -> {
		});
		// getOrDefault only supplies the label, so an unset slot is not added to the map and
		// buildMobs writes nothing for it.
		inv.set(0, new ItemManager(session.equipment.getOrDefault(EquipSlot.MAINHAND, "Chưa có"), Material.DIAMOND_SWORD, 1).getItem(),
				(player16, itemStack, clickType, i, inventoryAction, inventory) -> {
					new Anvil(player16, new AnvilHandler() {
						@Override
						public void handle(Player player16, String s, ItemStack item, AnvilSlot slot) {
							session.equipment.put(EquipSlot.MAINHAND, s);
							mobEditorEquipment(player16, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open();
		});
		inv.set(1, new ItemManager(session.equipment.getOrDefault(EquipSlot.OFFHAND, "Chưa có"), Material.SHIELD, 1).getItem(),
				(player15, itemStack, clickType, i, inventoryAction, inventory) -> {
					new Anvil(player15, new AnvilHandler() {
						@Override
						public void handle(Player player15, String s, ItemStack item, AnvilSlot slot) {
							session.equipment.put(EquipSlot.OFFHAND, s);
							mobEditorEquipment(player15, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open();
		});
		inv.set(2, new ItemManager(session.equipment.getOrDefault(EquipSlot.HEAD, "Chưa có"), Material.DIAMOND_HELMET, 1).getItem(),
				(player14, itemStack, clickType, i, inventoryAction, inventory) -> {
					new Anvil(player14, new AnvilHandler() {
						@Override
						public void handle(Player player14, String s, ItemStack item, AnvilSlot slot) {
							session.equipment.put(EquipSlot.HEAD, s);
							mobEditorEquipment(player14, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open();
				});
		inv.set(3, new ItemManager(session.equipment.getOrDefault(EquipSlot.CHEST, "Chưa có"), Material.DIAMOND_CHESTPLATE, 1).getItem(),
				(player13, itemStack, clickType, i, inventoryAction, inventory) -> {
					new Anvil(player13, new AnvilHandler() {
						@Override
						public void handle(Player player13, String s, ItemStack item, AnvilSlot slot) {
							session.equipment.put(EquipSlot.CHEST, s);
							mobEditorEquipment(player13, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open();
				});
		inv.set(4, new ItemManager(session.equipment.getOrDefault(EquipSlot.LEGS, "Chưa có"), Material.DIAMOND_LEGGINGS, 1).getItem(),
				(player12, itemStack, clickType, i, inventoryAction, inventory) -> {
					new Anvil(player12, new AnvilHandler() {
						@Override
						public void handle(Player player12, String s, ItemStack item, AnvilSlot slot) {
							session.equipment.put(EquipSlot.LEGS, s);
							mobEditorEquipment(player12, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open();
				});
		inv.set(5, new ItemManager(session.equipment.getOrDefault(EquipSlot.FEET, "Chưa có"), Material.DIAMOND_BOOTS, 1).getItem(),
				(player1, itemStack, clickType, i, inventoryAction, inventory) -> {
					new Anvil(player1, new AnvilHandler() {
						@Override
						public void handle(Player player1, String s, ItemStack item, AnvilSlot slot) {
							session.equipment.put(EquipSlot.FEET, s);
							mobEditorEquipment(player1, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open();
				});
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						openMenuMobEditor(player, session, mobs);
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Kill messages are free text. Removal uses String equality, so with two identical messages, a
	 * click on either removes the first.
	 */
	public void mobEditorDeathMessages(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.killMessages == null)
			session.killMessages = new ArrayList<>();
		InventoryManager inv = new InventoryManager("&c&lSỬA TIN NHẮN KHI GIẾT", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int n = 0;
		for(String s : session.killMessages)
		{
			inv.set(n, new ItemManager(s, Material.PAPER, 1)
					.addLore("&a")
					.addLore("&cẤn vào để xoá")
					.getItem(),(player11, itemStack, clickType, i, inventoryAction, inventory) -> {
				List<String> it = new ArrayList<>(session.killMessages);
				it.remove(s);
				session.killMessages = it;
				mobEditorDeathMessages(player, session, mobs);
			});
			n++;
		}
		if(session.killMessages.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player12, itemStack, clickType, i, inventoryAction, inventory) ->
					new Anvil(player, new AnvilHandler() {
						@Override
						public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
							session.killMessages.add(s);
							mobEditorDeathMessages(player, session, mobs);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open());
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						openMenuMobEditor(player, session, mobs);
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * A DisguiseSession is created on the first visit, and that alone makes buildMobs write the
	 * Disguise section. Its type starts as SKELETON.
	 */
	public void mobEditorDisguise(Player player, MobSession session, List<MobSession> mobs)
	{
		if(session.disguise == null)
			session.disguise = new DisguiseSession();
		InventoryManager inv = new InventoryManager("&c&lCHỈNH BIẾN HÌNH", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		inv.set(0, new ItemManager("&aChỉnh loại mob biến hình", Material.EGG, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				InventoryManager inv = new InventoryManager("&c&lCHỌN LOẠI MOB", 54);
				inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
						Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player1, itemStack1, clickType1, i1, inventoryAction1, inventory1) -> {});
				// Same filtered type list as the mob type picker, but a choice sets the disguise
				// type and returns to this editor.
				int v = 0;
				for(EntityType type : EntityType.values())
				{
					if(!type.isAlive() || !type.isSpawnable()) continue;
					inv.set(v, new ItemManager("&b" + type.toString(), Material.EGG, 1).getItem(),
							(player12, itemStack12, clickType12, i12, inventoryAction12, inventory12) -> {
								session.disguise.type = type;
								mobEditorDisguise(player12, session, mobs);
							});
					// Same 54-entry cap as the mob type picker.
					if(54 <= ++v) break;
				}
				inv.open(player);
				if (GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
			}
		});
		inv.set(1, new ItemManager("&aChỉnh tên", Material.ANVIL, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						// The text typed here goes into the player field, which buildMobs writes
						// as Disguise.Player.
						session.disguise.player = s;
						mobEditorDisguise(player, session, mobs);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(2, new ItemManager("&aChỉnh skin", !GameVersion.is1_13Above() ? Material.valueOf("SKULL_ITEM") :
				Material.PLAYER_HEAD, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						session.disguise.skin = s;
						mobEditorDisguise(player, session, mobs);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(3, new ItemManager("&aBật/tắt hiển thị tên", Material.NAME_TAG, 1)
				.addLore(session.disguise.showName ? "&aĐã bật" : "&cĐã tắt")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				session.disguise.showName = !session.disguise.showName;
				mobEditorDisguise(player, session, mobs);
			}
		});
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openMenuMobEditor(player, session, mobs);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Lists the mob's skill lines, each named by SkillSession.build. Left-click edits a line in
	 * place and right-click removes it. New lines come from skillEditor through a callback.
	 */
	public void mobEditorSkills(Player player, MobSession session, List<MobSession> mobs)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỈNH SKILL", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int n = 0;
		for(SkillSession s : session.skills)
		{
			// The display name is set to the built line after the item is made, so the menu shows
			// the same text that buildMobs will write for that skill.
			ItemStack item = new ItemManager("", Material.BLAZE_ROD, 1)
					.addLore("&a")
					.addLore("&cChuột trái vào để sửa")
					.addLore("&cChuột phải vào để xoá")
					.getItem();
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(s.build());
			item.setItemMeta(meta);
			inv.set(n, item,(player1, itemStack, clickType, i, inventoryAction, inventory) -> {
				if(clickType.isLeftClick())
				{
					// Editing passes the existing session, so changes apply to it directly; the
					// callback only redraws this list.
					skillEditor(player1, s, new SkillEditorCallback() {
						@Override
						public void complete(Player player, SkillSession skill) {
							mobEditorSkills(player, session, mobs);
						}
					});
				}
				else if(clickType.isRightClick())
				{
					// Removal is by object identity here, because SkillSession does not override
					// equals.
					LinkedList<SkillSession> it = new LinkedList<>(session.skills);
					it.remove(s);
					session.skills = it;
					mobEditorSkills(player, session, mobs);
				}
			});
			n++;
		}
		if(session.skills.size() < 45)
		inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
				Material.FIREWORK_ROCKET, 1).getItem(), (player_, itemStack, clickType, i, inventoryAction, inventory) ->
					skillEditor(player_, new SkillSession(), new SkillEditorCallback() {
						@Override
						public void complete(Player player, SkillSession skill) {
							session.skills.add(skill);
							mobEditorSkills(player, session, mobs);
						}
					}));
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openMenuMobEditor(player, session, mobs);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Items are keyed by id in a HashMap, so the slot order follows the map's iteration order and
	 * can shift between redraws. Removal copies the map, deletes the key and reopens the editor
	 * with the copy.
	 */
	public void openItemsEditor(Player player, HashMap<String, ItemStack> items)
	{
		InventoryManager inv = new InventoryManager("&c&lITEMS", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), (player13, itemStack, clickType, i, inventoryAction, inventory) -> {
		});
		int n = 0;
		for(String id : items.keySet())
		{
			// The lore is added to a clone, so the stored item stays without the removal hint.
			inv.set(n, new ItemManager(items.get(id).clone())
							.addLore("&a")
							.addLore("&cẤn vào để xoá")
							.getItem(),
					(player11, itemStack, clickType, i, inventoryAction, inventory) -> {
						HashMap<String, ItemStack> it = new HashMap<>(items);
						it.remove(id);
						openItemsEditor(player, it);
					});
			n++;
		}
		// Same 45-entry cap as the other list editors, keeping the bottom row for the add and
		// build buttons.
		if(items.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player12, itemStack, clickType, i, inventoryAction, inventory) -> {
				addItemEditor(player, items);
			});
		inv.set(53, new ItemManager("&6Tạo", Material.ANVIL, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						new Anvil(player, new AnvilHandler() {
							@Override
							public void handle(Player player, String fileName, ItemStack item, AnvilSlot slot) {
								// Closing the inventory first lets the player see the chat result
								// of the build.
								player.closeInventory();
								buildItems(player, items, fileName);
							}
						})
								.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("Ghi tên file...", Material.DIAMOND, 1).getItem())
								.open();
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * After the id prompt, opens a nine-slot inventory whose slot 0 is left empty for the player
	 * to place an item. Slots 1 to 7 are barrier hints with no-op handlers, and slot 8 confirms
	 * and returns to the item list.
	 */
	public void addItemEditor(Player player, HashMap<String, ItemStack> items)
	{
		new Anvil(player, new AnvilHandler() {
			@Override
			public void handle(Player player, String id, ItemStack item, AnvilSlot slot) {
				InventoryManager inv = new InventoryManager("&a&lTHÊM ITEM", 9);
				// Starting at 1 is what leaves slot 0 empty and usable. No fill call is made, so
				// slot 0 holds nothing until the player puts an item there.
				for(int i=1; i<9; i++)
				{
					if(i == 8)
					{
						inv.set(i, new ItemManager("&aẤn vào để thêm vật phẩm", Material.DIAMOND, 1).getItem(),
								(player1, itemStack, clickType, i1, inventoryAction, inventory) -> {
									// Reads slot 0 at click time: an empty slot stores nothing, and
									// a repeated id replaces the earlier item in the map.
									if(inventory.getItem(0) != null) items.put(id, inventory.getItem(0));
									openItemsEditor(player, items);
							});
						continue;
					}
					inv.set(i, new ItemManager("&aHãy đặt vật phẩm vào ô đầu tiên và ấn nút ở ô cuối cùng", Material.BARRIER, 1).getItem(),
							(player1, itemStack, clickType, i1, inventoryAction, inventory) -> {
					});
				}
				inv.open(player);
			}
		})
				.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("Ghi id...", Material.DIAMOND, 1).getItem())
				.open();
	}

	/**
	 * Writes each item under its id, using the keys below. The folder is created first, the name
	 * is checked to stay inside it, and the file is then created and loaded.
	 */
	public void buildItems(Player player, HashMap<String, ItemStack> items, String fileName)
	{
		File folder = new File("plugins/MyThicsGenerator/Items/");
		new DirectoryManager(folder).mkdirs();
		File file = new File(folder, fileName + ".yml");
		// Rejects names that resolve outside the folder. For example, ../x resolves to
		// plugins/MyThicsGenerator/x.yml, which is not under the Items folder. The check runs
		// before the file is created, so a refused name writes nothing.
		if(!isInsideFolder(folder, file))
		{
			player.sendMessage("Tên file không hợp lệ");
			return;
		}
		new FileManager(file).create();
		// Loading the existing file first means ids already stored there but absent from this
		// session are kept. Ids present in both have their keys overwritten.
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		for(Map.Entry<String, ItemStack> entry : items.entrySet())
		{
			String id = entry.getKey();
			ItemManager im = new ItemManager(entry.getValue());
			// Id holds the material name and Data the durability value reported by the item
			// manager.
			configuration.set(id + ".Id", im.getType().toString());
			configuration.set(id + ".Data", im.getDurability());
			configuration.set(id + ".Display", im.getName());
			configuration.set(id + ".Amount", im.getAmount());
			List<String> flags = new ArrayList<>();
			for(ItemFlag flag : im.getFlags())
			{
				// Each hide flag is written without its HIDE_ prefix. Flags not listed in this
				// switch add nothing to the list.
				switch (flag)
				{
					case HIDE_DESTROYS:
						flags.add("DESTROYS");
						break;
					case HIDE_ENCHANTS:
						flags.add("ENCHANTS");
						break;
					case HIDE_ATTRIBUTES:
						flags.add("ATTRIBUTES");
						break;
					case HIDE_POTION_EFFECTS:
						flags.add("POTION_EFFECTS");
						break;
					case HIDE_UNBREAKABLE:
						flags.add("UNBREAKABLE");
						break;
					case HIDE_PLACED_ON:
						flags.add("PLACED_ON");
						break;
				}
			}
			configuration.set(id + ".Hide", flags);
			List<String> enchants = new ArrayList<>();
			for(Map.Entry<Enchantment, Integer> enchant : im.getEnchants().entrySet())
				enchants.add(enchant.getKey().getName() + ":" + enchant.getValue());
			configuration.set(id + ".Enchantments", enchants);
			configuration.set(id + ".Lore", im.getLores());
			// Leather colour is written as comma-separated red, green and blue components, for
			// example 255,0,0 for pure red.
			if(entry.getValue().hasItemMeta() && entry.getValue().getItemMeta() instanceof LeatherArmorMeta)
			{
				LeatherArmorMeta meta = (LeatherArmorMeta) entry.getValue().getItemMeta();
				configuration.set(id + ".Options.Color", meta.getColor().getRed() + "," +
						meta.getColor().getGreen() + ","
						+ meta.getColor().getBlue());
			}
			if(entry.getValue().hasItemMeta() && entry.getValue().getItemMeta() instanceof PotionMeta)
			{
				List<String> potions = new ArrayList<>();
				PotionMeta meta = (PotionMeta) entry.getValue().getItemMeta();
				// Only custom effects are listed, each as type:duration:amplifier with the
				// duration in ticks. For example, SPEED lasting 600 ticks at amplifier 1 gives
				// SPEED:600:1.
				for(PotionEffect e : meta.getCustomEffects())
					potions.add(e.getType().getName() + ":" + e.getDuration() + ":" + e.getAmplifier());
				configuration.set(id + ".PotionEffects", potions);
			}
			if(entry.getValue().hasItemMeta() && entry.getValue().getItemMeta() instanceof SkullMeta)
			{
				SkullMeta meta = (SkullMeta) entry.getValue().getItemMeta();
				// The owner name is written only when the skull has an owning player.
				if(meta.getOwningPlayer() != null)
					configuration.set(id + ".Options.Player", meta.getOwningPlayer().getName());
			}
			if(entry.getValue().hasItemMeta() && entry.getValue().getItemMeta() instanceof BannerMeta)
			{
				List<String> layers = new ArrayList<>();
				BannerMeta meta = (BannerMeta) entry.getValue().getItemMeta();
				for(Pattern pat : meta.getPatterns())
					layers.add(pat.getColor().toString() + " " + pat.getPattern().toString());
				configuration.set(id + ".BannerLayers", layers);
			}
			if(im.isUnbreakable())
				configuration.set(id + ".Options.Unbreakable", true);
			// Each modifier is written at Attributes.<slot>.<type> with its amount. For example,
			// +5 attack damage in the main hand becomes Attributes.MainHand.Damage = 5.0. Two
			// modifiers with the same slot and type share one key, so the later one in iteration
			// replaces the earlier.
			for(Map.Entry<AttributeModifier, Group<EquipSlot, Attribute.Type>> modifier : im.getAttributeModifiers().entrySet())
			{
				String slot = "";
				switch (modifier.getValue().getA())
				{
					case HEAD:
						slot = "Head";
						break;
					case CHEST:
						slot = "Chest";
						break;
					case LEGS:
						slot = "Legs";
						break;
					case FEET:
						slot = "Feet";
						break;
					case MAINHAND:
						slot = "MainHand";
						break;
					case OFFHAND:
						slot = "OffHand";
						break;
				}
				String type = "";
				switch (modifier.getValue().getB())
				{
					case GENERIC_ATTACK_DAMAGE:
						type = "Damage";
						break;
					case GENERIC_ATTACK_SPEED:
						type = "AttackSpeed";
						break;
					case GENERIC_ARMOR:
						type = "Armor";
						break;
					case GENERIC_ARMOR_TOUGHNESS:
						type = "ArmorToughness";
						break;
					case GENERIC_FOLLOW_RANGE:
						type = "FollowRange";
						break;
					case GENERIC_MAX_HEALTH:
						type = "Health";
						break;
					case GENERIC_LUCK:
						type = "Luck";
						break;
					case GENERIC_KNOCKBACK_RESISTANCE:
						type = "KnockbackResistance";
						break;
					case GENERIC_MOVEMENT_SPEED:
						type = "MovementSpeed";
						break;
				}
				configuration.set(id + ".Attributes." + slot + "." + type, modifier.getKey().getAmount());
			}
		}
		// On IOException only the stack trace is printed, and the player gets no message.
		try {
			configuration.save(file);
			player.sendMessage("Tạo thành công: " + file.getName());
			player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2f, 3f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nine-slot editor for one skill line: mechanic, targeter, trigger, health condition and
	 * chance. Sub-editors return here with the same session and callback, which passes through
	 * unchanged until the save button in slot 8 hands the session to it.
	 */
	public void skillEditor(Player player, SkillSession session, SkillEditorCallback callback)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỈNH SKILL", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		inv.set(0, new ItemManager("&aChỉnh mechanic/effect", Material.ENCHANTED_BOOK, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillChangeMechanic(player, session, callback);
			}
		});
		inv.set(1, new ItemManager("&aChỉnh đối tượng", !GameVersion.is1_13Above() ? Material.valueOf("SKULL_ITEM") :
				Material.PLAYER_HEAD, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillChangeTarget(player, session, callback);
			}
		});
		inv.set(2, new ItemManager("&aChỉnh sự kiện", Material.REDSTONE, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						// Lists every SkillTrigger, followed by one extra onTimer entry. A plain
						// trigger stores its name. onTimer asks for an interval and stores
						// onTimer:<interval>; for example, onTimer:20 is emitted by build as
						// ~onTimer:20.
						InventoryManager inv = new InventoryManager("&c&lCHỌN SỰ KIỆN", 54);
						inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
								Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
							@Override
							public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
							}
						});
						int v = 0;
						for(SkillTrigger type : SkillTrigger.values())
						{
							inv.set(v, new ItemManager("&b" + type.toString(), !GameVersion.is1_13Above() ? Material.valueOf("WATCH") :
									Material.CLOCK, 1).getItem(), new ClickableItemHandler() {
										@Override
										public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
											session.trigger = type.toString();
											skillEditor(player, session, callback);
										}
									});
							v++;
						}
						// v now equals the number of SkillTrigger constants, so the onTimer button
						// lands in the slot right after the last one.
						inv.set(v, new ItemManager("&bonTimer", !GameVersion.is1_13Above() ? Material.valueOf("WATCH") :
								Material.CLOCK, 1).getItem(), new ClickableItemHandler() {
							@Override
							public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
								new Anvil(player, new AnvilHandler() {
									@Override
									public void handle(Player player, String b, ItemStack item, AnvilSlot slot) {
										if(RegEx.POSITIVE_REAL_NUMBER.matches(b))
										{
											session.trigger = "onTimer:" + b;
											skillEditor(player, session, callback);
										}
										else player.sendMessage("Gía trị phải là số thực dương!");
									}
								})
										.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("interval", Material.DIAMOND, 1).getItem())
										.open();
							}
						});
						inv.open(player);
						if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
					}
				});
		inv.set(3, new ItemManager("&aChỉnh lượng máu", Material.GOLDEN_APPLE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String b, ItemStack item, AnvilSlot slot) {
						// The health condition is kept as raw text with no check. The lore shows
						// the accepted shapes, such as <250 or =700-1000, and build appends the
						// text verbatim.
						session.healthModifiers = b;
						skillEditor(player, session, callback);
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("health", Material.DIAMOND, 1)
								.addLore("&fVí dụ: <250")
								.addLore("&fVí dụ: =1800")
								.addLore("&fVí dụ: =700-1000")
								.getItem())
						.open();
			}
		});
		inv.set(4, new ItemManager("&aChỉnh tỉ lệ", !GameVersion.is1_13Above() ? Material.valueOf("WATCH") :
				Material.CLOCK, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String b, ItemStack item, AnvilSlot slot) {
						// A valid chance replaces the -1 marker, after which build appends it as
						// the last token of the line.
						if(RegEx.POSITIVE_REAL_NUMBER.matches(b))
						{
							session.chance = Double.parseDouble(b);
							skillEditor(player, session, callback);
						}
						else player.sendMessage("Gía trị phải là số thực dương!");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("chance", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				// Hands control back to whoever opened the editor; this is the only place the
				// callback runs.
				callback.complete(player, session);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Picks the targeter and edits its options. Slot 0 opens a picker of all SkillTargeter names,
	 * slot 1 edits the options of the current one, and slot 8 returns to the skill editor.
	 */
	public void skillChangeTarget(Player player, SkillSession session, SkillEditorCallback callback)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỈNH ĐỐI TƯỢNG", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		inv.set(0, new ItemManager("&aChọn loại đối tượng", !GameVersion.is1_13Above() ? Material.valueOf("SKULL_ITEM") :
				Material.PLAYER_HEAD, 1)
				.addLore("&cĐiều này sẽ xoá mọi thuộc tính của đối tượng hiện tại (nếu có)")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				InventoryManager inv = new InventoryManager("&c&lCHỌN ĐỐI TƯỢNG", 54);
				inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
						Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
					}
				});
				int v = 0;
				for(SkillTargeter type : SkillTargeter.values())
				{
					inv.set(v, new ItemManager("&b" + type.toString(), !GameVersion.is1_13Above() ? Material.valueOf("SKULL_ITEM") :
							Material.PLAYER_HEAD, 1).getItem(), new ClickableItemHandler() {
						@Override
						public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
							session.targeter = type.toString();
							// Option keys come from the chosen targeter's attrs list, so switching
							// targeter clears the options left by the previous one.
							session.targeterOptions.clear();
							skillChangeTarget(player, session, callback);
						}
					});
					v++;
				}
				inv.open(player);
				if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
			}
		});
		// The null check keeps SkillTargeter.valueOf from receiving null before any targeter is
		// chosen. The targeter is only ever set from the enum picker above, so valueOf finds the
		// name.
		if(session.targeter != null && !session.targeter.startsWith("onTimer:"))
		{
			List<String> attrs = SkillTargeter.valueOf(session.targeter).attrs;
			// Targeters with no attributes, such as Self, get no options button.
			if(attrs.size() > 0)
				inv.set(1, new ItemManager("&aChỉnh thuộc tính đối tượng", Material.ENDER_CHEST, 1).getItem(),
						(player1, itemStack, clickType, i, inventoryAction, inventory) -> {
							InventoryManager inv1 = new InventoryManager("&c&lCHỌN THUỘC TÍNH", 54);
							inv1.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
									Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
								@Override
								public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
								}
							});
							int v = 0;
							for(String attr : attrs)
							{
								ItemManager attrItem = new ItemManager("&c" + attr, !GameVersion.is1_13Above() ? Material.valueOf("INK_SACK") :
										Material.INK_SAC, 1)
										.addLore("&cChuột trái để sửa");
								// Keys already set get an extra lore line and a hidden enchantment
								// glow, so set and unset keys look different.
								if(session.targeterOptions.containsKey(attr))
									attrItem.addLore("&cChuột phải để xóa")
											.addEnchant(Enchantment.DURABILITY, 1)
											.addFlag(ItemFlag.HIDE_ENCHANTS);
								inv1.set(v, attrItem.getItem(), new ClickableItemHandler() {
									@Override
									public void run(Player player1, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
										// Left-click asks for a value and replaces any earlier one
										// for that key; right-click removes the key. Either way
										// the targeter menu reopens, not the attribute list.
										if(clickType.isLeftClick())
											new Anvil(player, new AnvilHandler() {
												@Override
												public void handle(Player player, String value, ItemStack item, AnvilSlot slot) {
													session.targeterOptions.put(attr, value);
													skillChangeTarget(player1, session, callback);
												}
											})
													.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("value", Material.DIAMOND, 1).getItem())
													.open();
										else if(clickType.isRightClick())
										{
											session.targeterOptions.remove(attr);
											skillChangeTarget(player1, session, callback);
										}
									}
								});
								v++;
							}
							inv1.open(player1);
						});
		}
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillEditor(player, session, callback);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Counterpart of skillChangeTarget for the mechanic. Slot 0 opens the paged mechanic picker at
	 * page 0, slot 1 edits the options of the current mechanic, and slot 8 returns to the skill
	 * editor.
	 */
	public void skillChangeMechanic(Player player, SkillSession session, SkillEditorCallback callback)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỈNH MECHANIC", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		inv.set(0, new ItemManager("&aChọn mechanic", !GameVersion.is1_13Above() ? Material.valueOf("SKULL_ITEM") :
				Material.PLAYER_HEAD, 1)
				.addLore("&cĐiều này sẽ xoá mọi thuộc tính của mechanic hiện tại (nếu có)")
				.getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillChangeMechanicType(player, session, callback,0);
			}
		});
		// A delay mechanic is stored as delay plus a number, such as delay 20, which is not an
		// enum constant, so it is excluded before Mechanic.valueOf. The default session mechanic,
		// heal, passes through.
		if(session.mechanic != null && !session.mechanic.startsWith("delay"))
		{
			List<String> attrs = Mechanic.valueOf(session.mechanic).attrs;
			// Every Mechanic gets four shared keys appended in its constructor, so this list is
			// never empty and the button appears for any enum mechanic.
			if(attrs.size() > 0)
				inv.set(1, new ItemManager("&aChỉnh thuộc tính mechanic", Material.ENDER_CHEST, 1).getItem(),
						(player1, itemStack, clickType, i, inventoryAction, inventory) -> {
							InventoryManager inv1 = new InventoryManager("&c&lCHỌN THUỘC TÍNH", 54);
							inv1.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
									Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
								@Override
								public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
								}
							});
							int v = 0;
							for(String attr : attrs)
							{
								ItemManager attrItem = new ItemManager("&c" + attr, !GameVersion.is1_13Above() ? Material.valueOf("INK_SACK") :
										Material.INK_SAC, 1)
										.addLore("&cChuột trái để sửa");
								if(session.mechanicOptions.containsKey(attr))
									attrItem.addLore("&cChuột phải để xóa")
											.addEnchant(Enchantment.DURABILITY, 1)
											.addFlag(ItemFlag.HIDE_ENCHANTS);
								inv1.set(v, attrItem.getItem(), new ClickableItemHandler() {
									@Override
									public void run(Player player1, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
										if(clickType.isLeftClick())
											new Anvil(player, new AnvilHandler() {
												@Override
												public void handle(Player player, String value, ItemStack item, AnvilSlot slot) {
													session.mechanicOptions.put(attr, value);
													skillChangeMechanic(player1, session, callback);
												}
											})
													.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("value", Material.DIAMOND, 1).getItem())
													.open();
										else if(clickType.isRightClick())
										{
											session.mechanicOptions.remove(attr);
											skillChangeMechanic(player1, session, callback);
										}
									}
								});
								v++;
							}
							inv1.open(player1);
							if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
						});
		}
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillEditor(player, session, callback);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Paged picker over every Mechanic name plus a trailing delay entry, 45 per page. index is the
	 * page number, which the arrow buttons in slots 47 and 51 shift by one.
	 */
	public void skillChangeMechanicType(Player player, SkillSession session, SkillEditorCallback callback, int index)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỌN ĐỐI TƯỢNG", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		List<String> mechanics = new ArrayList<>();
		for(Mechanic type : Mechanic.values())
			mechanics.add(type.toString());
		// delay is not an enum constant, so it is added by hand as the last entry of the full list
		// before paging.
		mechanics.add("delay");
		// CommonUtils.getPageItems returns the page of 45 at index. When it returns nothing, the
		// method ends before opening, so an arrow click with no page to show leaves the current
		// menu open.
		mechanics = CommonUtils.getPageItems(mechanics, index, 45);
		if(mechanics.size() == 0)
			return;
		int v = 0;
		for(String mechanic : mechanics)
		{
			inv.set(v, new ItemManager("&e" + mechanic, Material.EMERALD, 1).getItem(), new ClickableItemHandler() {
				@Override
				public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
					// delay takes its length from an anvil and keeps the existing options. Any
					// other choice stores the name and clears mechanicOptions, because option keys
					// belong to the previous mechanic.
					if(mechanic.equals("delay"))
					new Anvil(player, new AnvilHandler() {
						@Override
						public void handle(Player player, String b, ItemStack item, AnvilSlot slot) {
							if(RegEx.POSITIVE_REAL_NUMBER.matches(b))
							{
								// Example: typing 20 stores delay 20, which build then emits
								// unchanged at the start of the line.
								session.mechanic = "delay " + b;
								skillChangeMechanic(player, session, callback);
							}
							else player.sendMessage("Gía trị phải là số thực dương!");
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("delay", Material.DIAMOND, 1).getItem())
							.open();
					else
					{
						session.mechanic = mechanic;
						session.mechanicOptions.clear();
						skillChangeMechanic(player, session, callback);
					}
				}
			});
			v++;
		}
		inv.set(47, new ItemManager("&aTrang trước", Material.ARROW, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillChangeMechanicType(player, session, callback, index-1);
			}
		});
		inv.set(51, new ItemManager("&aTrang sau", Material.ARROW, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillChangeMechanicType(player, session, callback, index+1);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Same list layout as the mob list, holding named skill groups. Each group has a cooldown,
	 * condition lines and skill lines, and slot 53 builds the groups into a file.
	 */
	public void openSkillsEditor(Player player, List<SkillsSession> skills)
	{
		InventoryManager inv = new InventoryManager("&c&lSKILLS", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int x = 0;
		for(SkillsSession s : skills)
		{
			// Frozen index for index-based removal, the same as in openMobsEditor.
			int n = x;
			inv.set(x, new ItemManager(s.id, Material.EGG, 1)
							.addLore("&a")
							.addLore("&cChuột trái để sửa")
							.addLore("&cChuột phải để xoá")
							.getItem(),
					(player1, itemStack, clickType, i, inventoryAction, inventory) -> {
						if(clickType.isLeftClick())
						{
							openMenuSkillsEditor(player, s, skills);
						}
						else if(clickType.isRightClick())
						{
							List<SkillsSession> it = new ArrayList<>(skills);
							it.remove(n);
							openSkillsEditor(player, it);
						}
					});
			x++;
		}
		if(skills.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player12, itemStack, clickType, i, inventoryAction, inventory) -> {
				addSkillsEditor(player, skills);
			});
		inv.set(53, new ItemManager("&6Tạo", Material.ANVIL, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
						new Anvil(player, new AnvilHandler() {
							@Override
							public void handle(Player player, String fileName, ItemStack item, AnvilSlot slot) {
								player.closeInventory();
								buildSkills(player, skills, fileName);
							}
						})
								.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("Ghi tên file...", Material.DIAMOND, 1).getItem())
								.open();
					}
				});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Asks for a group id, appends a new group to the shared list and opens its menu. As with
	 * mobs, duplicate ids are not compared.
	 */
	public void addSkillsEditor(Player player, List<SkillsSession> skills)
	{
		new Anvil(player, new AnvilHandler() {
			@Override
			public void handle(Player player, String id, ItemStack item, AnvilSlot slot) {
				SkillsSession s = new SkillsSession();
				s.id = id;
				skills.add(s);
				openMenuSkillsEditor(player, s, skills);
			}
		})
				.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("Ghi id...", Material.DIAMOND, 1).getItem())
				.open();
	}

	/**
	 * Nine-slot menu for one skill group: cooldown, conditions and skill lines. Slot 8 returns to
	 * the group list, whose entry was already changed in place.
	 */
	public void openMenuSkillsEditor(Player player, SkillsSession session, List<SkillsSession> skills)
	{
		InventoryManager inv = new InventoryManager("&c&lMENU", 9);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		inv.set(0, new ItemManager("&aChỉnh thời gian chờ", !GameVersion.is1_13Above() ? Material.valueOf("WATCH") :
				Material.CLOCK, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				new Anvil(player, new AnvilHandler() {
					@Override
					public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
						// Cooldown has no unset marker. It starts at 0.0 and buildSkills writes it
						// in every case.
						if(RegEx.POSITIVE_REAL_NUMBER.matches(s))
						{
							session.cooldown = Double.parseDouble(s);
							openMenuSkillsEditor(player, session, skills);
						}
						else player.sendMessage("Gía trị phải là một số thực dương");
					}
				})
						.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
						.open();
			}
		});
		inv.set(1, new ItemManager("&aChỉnh điều kiện", Material.ANVIL, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillsEditConditions(player, session, skills);
			}
		});
		inv.set(2, new ItemManager("&aChỉnh kĩ năng", Material.ANVIL, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				skillsEditSkills(player, session, skills);
			}
		});
		inv.set(8, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openSkillsEditor(player, skills);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Same list behaviour as mobEditorSkills, but for a skill group; its callbacks return here
	 * instead.
	 */
	public void skillsEditSkills(Player player, SkillsSession session, List<SkillsSession> skills)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỈNH SKILL", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int n = 0;
		for(SkillSession s : session.skills)
		{
			ItemStack item = new ItemManager("", Material.BLAZE_ROD, 1)
					.addLore("&a")
					.addLore("&cChuột trái vào để sửa")
					.addLore("&cChuột phải vào để xoá")
					.getItem();
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(s.build());
			item.setItemMeta(meta);
			inv.set(n, item, (player1, itemStack, clickType, i, inventoryAction, inventory) -> {
				if(clickType.isLeftClick())
				{
					skillEditor(player1, s, new SkillEditorCallback() {
						@Override
						public void complete(Player player, SkillSession skill) {
							skillsEditSkills(player, session, skills);
						}
					});
				}
				else if(clickType.isRightClick())
				{
					LinkedList<SkillSession> it = new LinkedList<>(session.skills);
					it.remove(s);
					session.skills = it;
					skillsEditSkills(player, session, skills);
				}
			});
			n++;
		}
		if(session.skills.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player_, itemStack, clickType, i, inventoryAction, inventory) ->
					skillEditor(player_, new SkillSession(), new SkillEditorCallback() {
						@Override
						public void complete(Player player, SkillSession skill) {
							session.skills.add(skill);
							skillsEditSkills(player, session, skills);
						}
					}));
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openMenuSkillsEditor(player, session, skills);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	/**
	 * Condition lines are free text, added through an anvil and removed by click. Removal drops
	 * the first equal string.
	 */
	public void skillsEditConditions(Player player, SkillsSession session, List<SkillsSession> skills)
	{
		InventoryManager inv = new InventoryManager("&c&lCHỈNH ĐIỀU KIỆN", 54);
		inv.fill(new ItemManager("&a", !GameVersion.is1_13Above() ? Material.valueOf("STAINED_GLASS_PANE") :
				Material.LIGHT_GRAY_STAINED_GLASS_PANE, 1).getItem(), new ClickableItemHandler() {
			@Override
			public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
			}
		});
		int n = 0;
		for(String s : session.conditions)
		{
			inv.set(n, new ItemManager(s, Material.BLAZE_ROD, 1)
							.addLore("&a")
							.addLore("&cẤn vào để xoá")
							.getItem(),
					(player11, itemStack, clickType, i, inventoryAction, inventory) -> {
						LinkedList<String> it = new LinkedList<>(session.conditions);
						it.remove(s);
						session.conditions = it;
						skillsEditConditions(player, session, skills);
					});
			n++;
		}
		if(session.conditions.size() < 45)
			inv.set(45, new ItemManager("&aThêm", !GameVersion.is1_13Above() ? Material.valueOf("FIREWORK") :
					Material.FIREWORK_ROCKET, 1).getItem(), (player_, itemStack, clickType, i, inventoryAction, inventory) ->
					new Anvil(player, new AnvilHandler() {
						@Override
						public void handle(Player player, String s, ItemStack item, AnvilSlot slot) {
							session.conditions.add(s);
							skillsEditConditions(player, session, skills);
						}
					})
							.setItem(AnvilSlot.INPUT_LEFT, new ItemManager("...", Material.DIAMOND, 1).getItem())
							.open());
		inv.set(53, new ItemManager("&aLưu lại", Material.BARRIER, 1).getItem(),
				new ClickableItemHandler() {
					@Override
					public void run(Player player, ItemStack itemStack, ClickType clickType, int i, InventoryAction inventoryAction, Inventory inventory) {
				openMenuSkillsEditor(player, session, skills);
			}
		});
		inv.open(player);
		if(GameVersion.is1_9Above()) player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 2f, 3f);
	}

	public void buildSkills(Player player, List<SkillsSession> skills, String fileName)
	{
		File folder = new File("plugins/MyThicsGenerator/Skills/");
		new DirectoryManager(folder).mkdirs();
		File file = new File(folder, fileName + ".yml");
		if(!isInsideFolder(folder, file))
		{
			player.sendMessage("Tên file không hợp lệ");
			return;
		}
		new FileManager(file).create();
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		for(SkillsSession session : skills)
		{
			configuration.set(session.id + ".Cooldown", session.cooldown);
			configuration.set(session.id + ".Conditions", session.conditions);
			List<String> lines = new ArrayList<>();
			for(SkillSession skill : session.skills)
				lines.add(skill.build());
			configuration.set(session.id + ".Skills", lines);
		}
		try {
			configuration.save(file);
			player.sendMessage("Tạo thành công: " + file.getName());
			player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2f, 3f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes each mob under its id. Optional sections and numbers are skipped when unset, and
	 * nested lists are flattened into one string per entry.
	 */
	public void buildMobs(Player player, List<MobSession> mobs, String fileName)
	{
		File folder = new File("plugins/MyThicsGenerator/Mobs/");
		new DirectoryManager(folder).mkdirs();
		File file = new File(folder, fileName + ".yml");
		if(!isInsideFolder(folder, file))
		{
			player.sendMessage("Tên file không hợp lệ");
			return;
		}
		new FileManager(file).create();
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		for(MobSession mob : mobs)
		{
			// A null type falls back to SKELETON, the default MobSession starts with; this changes
			// the session itself.
			if(mob.type == null)
				mob.type = EntityType.SKELETON;
			configuration.set(mob.id + ".Type", mob.type.toString());
			// Display falls back to the type name, for example SKELETON, while no name has been
			// entered.
			configuration.set(mob.id + ".Display", mob.name == null ? mob.type.toString() : mob.name);
			// -1 marks a number the user never set, and such keys are left out. For example, a mob
			// given only health 40 gets Health: 40.0 and no Damage or Armor key.
			if(mob.health != -1.0)
				configuration.set(mob.id + ".Health", mob.health);
			if(mob.damage != -1.0)
				configuration.set(mob.id + ".Damage", mob.damage);
			if(mob.armor != -1.0)
				configuration.set(mob.id + ".Armor", mob.armor);
			// Setting a null value on a Bukkit configuration removes the path, so an unset faction
			// or mount leaves no key rather than an empty one.
			configuration.set(mob.id + ".Faction", mob.faction);
			configuration.set(mob.id + ".KillMessages", mob.killMessages);
			configuration.set(mob.id + ".Mount", mob.mount);
			// The BossBar and Disguise sections exist only after their editors have created the
			// nested session.
			if(mob.bar != null)
			{
				configuration.set(mob.id + ".BossBar.Enabled", mob.bar.enable);
				configuration.set(mob.id + ".BossBar.Title", mob.bar.title);
				if(mob.bar.range != -1.0)
					configuration.set(mob.id + ".BossBar.Range", mob.bar.range);
				configuration.set(mob.id + ".BossBar.Color", mob.bar.color.toString());
				configuration.set(mob.id + ".BossBar.Style", mob.bar.style.toString());
			}
			if(mob.disguise != null)
			{
				configuration.set(mob.id + ".Disguise.Type", mob.disguise.type.toString());
				configuration.set(mob.id + ".Disguise.Player", mob.disguise.player);
				configuration.set(mob.id + ".Disguise.ShowName", mob.disguise.showName);
				configuration.set(mob.id + ".Disguise.Skin", mob.disguise.skin);
			}
			if(mob.attackSpeed != -1.0)
				configuration.set(mob.id + ".Options.AttackSpeed", mob.attackSpeed);
			configuration.set(mob.id + ".Options.Despawn", mob.despawn);
			if(mob.knockbackResistance != -1.0)
				configuration.set(mob.id + ".Options.KnockbackResistance", mob.knockbackResistance);
			if(mob.maxCombatDistance != -1.0)
				configuration.set(mob.id + ".Options.MaxCombatDistance", mob.maxCombatDistance);
			if(mob.movementSpeed != -1.0)
				configuration.set(mob.id + ".Options.MovementSpeed", mob.movementSpeed);
			configuration.set(mob.id + ".Options.AlwaysShowName", mob.showName);
			configuration.set(mob.id + ".Modules.ThreatTable", mob.threatTable);
			configuration.set(mob.id + ".Modules.ImmunityTable", mob.immunityTable);
			List<String> goals = new ArrayList<>();
			// Position in the list becomes the priority prefix. For example, [clear, meleeattack,
			// randomstroll] is written as 0 clear, 1 meleeattack, 2 randomstroll.
			int goalPriority = 0;
			for(GoalSelector goal : mob.AIGoalSelectors)
			{
				goals.add(goalPriority + " " + goal.toString());
				goalPriority++;
			}
			configuration.set(mob.id + ".AIGoalSelectors", goals);
			List<String> targets = new ArrayList<>();
			int targetPriority = 0;
			for(TargetSelector target : mob.AITargetSelectors)
			{
				targets.add(targetPriority + " " + target.toString());
				targetPriority++;
			}
			configuration.set(mob.id + ".AITargetSelectors", targets);
			List<String> drops = new ArrayList<>();
			// Each drop becomes id, amount and chance separated by spaces, for example Gem 3 0.25.
			for(Group<String, Group<Integer, Double>> drop : mob.drops)
				drops.add(drop.getA() + " " + drop.getB().getA() + " " + drop.getB().getB());
			configuration.set(mob.id + ".Drops", drops);
			List<String> equipment = new ArrayList<>();
			for(Map.Entry<EquipSlot, String> eq : mob.equipment.entrySet())
			{
				// Each slot is written as the item id followed by the number this switch gives it;
				// for example, a HEAD entry IronCap becomes IronCap:4. Lines follow HashMap
				// iteration order.
				switch (eq.getKey())
				{
					case HEAD:
						equipment.add(eq.getValue() + ":4");
						break;
					case CHEST:
						equipment.add(eq.getValue() + ":3");
						break;
					case LEGS:
						equipment.add(eq.getValue() + ":2");
						break;
					case FEET:
						equipment.add(eq.getValue() + ":1");
						break;
					case MAINHAND:
						equipment.add(eq.getValue() + ":0");
						break;
					case OFFHAND:
						equipment.add(eq.getValue() + ":5");
						break;
				}
			}
			configuration.set(mob.id + ".Equipment", equipment);
			List<String> damageModifiers = new ArrayList<>();
			// Each modifier becomes the cause name and its value separated by a space, for example
			// FALL 0.5.
			for(Map.Entry<EntityDamageEvent.DamageCause, Double> dc : mob.damageModifiers.entrySet())
				damageModifiers.add(dc.getKey().toString() + " " + dc.getValue());
			configuration.set(mob.id + ".DamageModifiers", damageModifiers);
			List<String> lines = new ArrayList<>();
			for(SkillSession skill : mob.skills)
				lines.add(skill.build());
			configuration.set(mob.id + ".Skills", lines);
		}
		try {
			configuration.save(file);
			player.sendMessage("Tạo thành công: " + file.getName());
			player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2f, 3f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths, which resolve . and .. segments, so a name like ../x fails.
	 * Path.startsWith matches whole name elements, so a sibling folder such as Mobs2 does not
	 * count as inside Mobs. If canonicalisation throws, the file is treated as outside.
	 */
	private static boolean isInsideFolder(File folder, File file)
	{
		try {
			return file.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * No shutdown work. Editor sessions live only in memory, so any unsaved ones are lost when the
	 * plugin stops.
	 */
	@Override
	public void onDisable()
	{
	}

	/**
	 * Editable state of one mob. Doubles start at -1, meaning unset and left out of the file. bar
	 * and disguise stay null until their editors run. despawn and showName start true, and the two
	 * module flags start false.
	 */
	public class MobSession
	{
		public String id;
		public EntityType type = EntityType.SKELETON;
		public String name;
		public double health = -1;
		public double damage = -1;
		public double armor = -1;
		public String faction;
		public String mount;
		public LinkedList<SkillSession> skills = new LinkedList<>();
		public DisguiseSession disguise;
		public List<String> killMessages = new ArrayList<>();
		public HashMap<EquipSlot, String> equipment = new HashMap<>();
		public HashMap<EntityDamageEvent.DamageCause, Double> damageModifiers = new HashMap<>();
		/**
		 * Each drop pairs an item id with an inner pair of amount and chance.
		 */
		public List<Group<String, Group<Integer, Double>>> drops = new ArrayList<>();
		public double attackSpeed = -1;
		public double knockbackResistance = -1;
		public boolean showName = true;
		public double maxCombatDistance = -1;
		public double movementSpeed = -1;
		public BarSession bar;
		public LinkedList<GoalSelector> AIGoalSelectors = new LinkedList<>();
		public LinkedList<TargetSelector> AITargetSelectors = new LinkedList<>();
		public boolean despawn = true;
		public boolean threatTable;
		public boolean immunityTable;
	}

	/**
	 * One named skill group. cooldown starts at 0.0 and has no unset marker.
	 */
	public class SkillsSession
	{
		public String id;
		public LinkedList<String> conditions = new LinkedList<>();
		public double cooldown;
		public LinkedList<SkillSession> skills = new LinkedList<>();
	}

	/**
	 * One skill line. mechanic starts as heal. targeter, trigger and healthModifiers stay null
	 * until set and are left out of the line, as is chance while it holds -1.
	 */
	public class SkillSession
	{
		public String mechanic = Mechanic.heal.toString();
		public HashMap<String, String> mechanicOptions = new HashMap<>();
		public String targeter;
		public HashMap<String, String> targeterOptions = new HashMap<>();
		public String trigger;
		public String healthModifiers;
		public double chance = -1;

		public String build()
		{
			// "$" only lets reserved words be enum names; "effect_" maps to the "effect:" prefix
			String out = mechanic.replace("$", "").replace("effect_", "effect:");
			// Options are joined as key=value with a semicolon between them and none after the
			// last. Their order follows HashMap iteration, so amount=5 and overheal=true can come
			// out in either order.
			if(0 < mechanicOptions.size())
			{
				out += "{";
				int i = 0;
				for(String s : mechanicOptions.keySet())
				{
					out += s + "=" + mechanicOptions.get(s);
					if(i < mechanicOptions.size() - 1)
						out += ";";
					i++;
				}
				out += "}";
			}
			if(targeter != null)
			{
				out += " @" + targeter;
				if(0 < targeterOptions.size())
				{
					out += "{";
					int i = 0;
					for(String s : targeterOptions.keySet())
					{
						out += s + "=" + targeterOptions.get(s);
						if(i < targeterOptions.size() - 1)
							out += ";";
						i++;
					}
					out += "}";
				}
			}
			if(trigger != null)
				out += " ~" + trigger;
			if(healthModifiers != null)
				out += " " + healthModifiers;
			// Chance values only come from the positive-number prompt, so any stored value other
			// than -1 is appended.
			if(chance != -1.0)
				out += " " + chance;
			return out;
		}
	}

	/**
	 * Disguise settings, written as the Disguise section. type starts as SKELETON, the text fields
	 * start null, and showName starts false.
	 */
	public class DisguiseSession
	{
		public EntityType type = EntityType.SKELETON;
		public String skin;
		public String player;
		public boolean showName;
	}

	/**
	 * Boss bar settings, which start disabled, titled BossBar, with no range (-1, left out), style
	 * SEGMENTED_6 and colour GREEN.
	 */
	public class BarSession
	{
		public boolean enable;
		public String title = "BossBar";
		public double range = -1;
		public BarStyle style = BarStyle.SEGMENTED_6;
		public BarColor color = BarColor.GREEN;
	}

	/**
	 * Each constant's name, after the rewrites in build, becomes the mechanic word of a skill
	 * line. Its arguments are the option keys offered in the attribute picker, and constants
	 * without arguments still receive the four shared keys.
	 */
	public enum Mechanic
	{
		addtag("tag"),
		arrowvolley("amount","spread","velocity","fireTicks","removeDelay"),
		basedamage("multiplier","ignoreArmor","preventknockback","preventimmunity"),
		command("command"),
		consume("damage","heal","preventknockback","preventimmunity","ignorearmor"),
		currencygive("amount"),
		currencytake("amount"),
		damage("amount","ignoreArmor","preventknockback","preventimmunity"),
		decapitate,
		doppleganger,
		explosion("yield","blockdamage","fire"),
		feed("amount","saturation","overfeed"),
		forcepull("spread","vspread"),
		effect_glow("color","duration"),
		heal("amount","overheal"),
		healpercent("multiplier","overheal"),
		ignite("ticks"),
		jsonmessage("message"),
		leap("velocity","noise"),
		lightning("damage"),
		message("message"),
		modifytargetscore("objective","action","value"),
		mounttarget,
		percentDamage("percent","current"),
		potion("type","duration","level","force"),
		prison("material","duration","breakable"),
		pull("velocity","toOrigin"),
		rally("types","radius","vradius","hradius","overwritetarget"),
		randommessage("messages"),
		remove,
		removetag("tag"),
		runaigoalselector("goal"),
		runaitargetselector("target"),
		actionmessage("message"),
		setblock("material","data"),
		setgliding("gliding"),
		setowner,
		sendtitle("title","subtitle","duration","fadeIn","fadeOut"),
		settargetscore("objective","value"),
		setstance("stance"),
		shootfireball("yield","velocity","incendiary","fireTicks","smallfireball","playsound"),
		shootpotion("type","duration","level","velocity"),
		shootskull("yield","playsound"),
		signal("signal"),
		spring("type","duration"),
		summon("type","amount","radius","yRadius","yRadiusUpOnly","onSurface","copyThreatTable","inheritThreatTable"),
		teleport("spreadh","spreadv"),
		teleportto("location","world","yaw","pitch"),
		threat("amount"),
		throw$("velocity","velocityY"),
		velocity("mode","velocityx","velocityy","velocityz"),
		disguise("disguise"),
		dismount,
		ejectpassenger,
		equip("item"),
		globalcooldown("ticks"),
		jump("velocity"),
		modifyglobalscore("objective","action","value"),
		modifymobscore("objective","action","value"),
		modifyscore("objective","action","value","name"),
		mount("type"),
		remount,
		setglobalscore("objective","value"),
		setmobscore("objective","value"),
		setlevel("action","level"),
		setscore("objective","value","name"),
		suicide,
		undisguise,
		weather("type","duration"),
		missile("Inertia","onTick","onHit","onEnd","onStart","Interval","HorizontalRadius","VerticalRadius","MaxDuration",
				"MaxRange","Velocity","StartYOffset","StartFOffset","TargetYOffset","HitPlayers","HitNonPlayers","HitTarget",
				"HitTargetOnly","StopAtEntity","StopAtBlock","HugSurface","PowerAffectsRange","PowerAffectsVelocity","fromOrigin"),
		projectile("onTick","onHit","onEnd","Type","Interval","HorizontalRadius","VerticalRadius","Duration","MaxRange",
				"Velocity","StartYOffset","StartFOffset","TargetYOffset","HorizontalOffset","VerticalOffset","HitPlayers",
				"HitNonPlayers","StopAtEntity","StopAtBlock","HugSurface","HeightFromSurface","PowerAffectsRange","PowerAffectsVelocity",
				"gravity","meteor"),
		shoot("type","damage","velocity","maxDistance","vspread","hspread","poweraffectsvelocity","interval","ontickskill",
				"onhitskill","onendskill"),
		skill("skill"),
		sudoskill("skill", "setcasterastrigger"),
		randomskill("skills"),
		totem("Charges","onTick","onHit","onEnd","onStart","Interval","HorizontalRadius","VerticalRadius","Duration","YOffset",
				"HitPlayers","HitNonPlayers","HitTarget","HitTargetOnly"),
		activatespawner("spawner"),
		pushbutton("x", "y", "z"),
		togglelever("duration", "x", "y", "z"),
		effect_blockmask("material","data","noair","noise","duration","radius","shape","onlyair"),
		effect_blockunmask("radius", "shape"),
		effect_ender,
		effect_enderbeam("duration","yoffset"),
		effect_explosion,
		effect_firework("flicker","type","duration","trail","colors","fadecolors"),
		effect_flames,
		effect_geyser("type","height","speed"),
		effect_itemspray("item","amount","duration","radius","velocity","yVelocity","yOffset","allowpickup"),
		effect_lightning("localized","localizedradius"),
		effect_particles("particle","amount","hSpread","vSpread","speed","yOffset","viewDistance","color","fromorigin"),
		effect_particlebox("radius"),
		effect_particleline("distanceBetween","yStartOffset","fromOrigin"),
		effect_particlering("points","radius"),
		effect_particlesphere("radius"),
		effect_particletornado("maxradius","yoffset","height","interval","duration","rotationspeed","sliceheight",
				"cloudparticle","cloudsize","cloudamount","cloudhspread","cloudvspread","cloudpspeed","cloudyoffset"),
		effect_smoke("direction"),
		effect_smokeswirl("duration","interval"),
		effect_sound("sound","pitch","volume"),
		effect_spin("duration","velocity");

		List<String> attrs;

		/**
		 * The four appends depend on toList returning a growable list. With no arguments, for
		 * example decapitate, attrs is exactly cooldown, delay, repeat and repeatInterval.
		 */
		Mechanic(String... attrs)
		{
			this.attrs = CommonUtils.toList(attrs);
			this.attrs.add("cooldown");
			this.attrs.add("delay");
			this.attrs.add("repeat");
			this.attrs.add("repeatInterval");
		}
	}

	/**
	 * Goal names written verbatim after a priority number in AIGoalSelectors. clear is shown as an
	 * emerald in the picker.
	 */
	public enum GoalSelector
	{
		clear,
		breakdoors,
		eatgrass,
		swim,
		lookatplayers,
		opendoors,
		closedoors,
		randomlookaround,
		avoidcreepers,
		avoidskeletons,
		avoidzombies,
		fleesun,
		meleeattack,
		movetowardstarget,
		randomstroll,
		restrictsun,
		fleeplayers,
		fleegolems,
		fleevillagers,
		spiderattack,
		leapattarget,
		moveindoors,
		movethroughvillage,
		movetowardsrestriction,
		gotoowner,
		gotoparent,
		arrowattack,
		bowshoot
	}

	/**
	 * Target names written verbatim after a priority number in AITargetSelectors, with clear shown
	 * as an emerald as for goals.
	 */
	public enum TargetSelector
	{
		clear,
		attacker,
		monsters,
		players,
		villagers,
		golems,
		OtherFaction,
		OtherFactionMonsters,
		OtherFactionVillagers,
		ownerattacker,
		ownertarget
	}

	/**
	 * Trigger names written after a tilde in a skill line. onTimer is not among them, because it
	 * needs an interval and is added as its own picker entry.
	 */
	public enum SkillTrigger
	{
		onCombat,
		onAttack,
		onDamaged,
		onSpawn,
		onFirstSpawn,
		onDeath,
		onInteract,
		onKillPlayer,
		onPlayerDeath,
		onEnterCombat,
		onDropCombat,
		onChangeTarget,
		onExplode,
		onTeleport,
		onSignal
	}

	/**
	 * Targeter names written after @ in a skill line. The arguments are the option keys offered
	 * for that targeter, and unlike Mechanic nothing is appended, so most constants have an empty
	 * list.
	 */
	public enum SkillTargeter
	{
		Self,
		Target,
		Trigger,
		NearestPlayer("r"),
		WolfOwner,
		Owner,
		Mount,
		Parent,
		Passenger,
		LivingInWorld,
		LivingEntitiesInRadius("r"),
		PlayersInRadius("r"),
		MobsInRadius("r", "types"),
		EntitiesInRadius("r", "types"),
		PlayersInWorld,
		PlayersOnServer,
		PlayersNearOrigin("r"),
		MobsNearOrigin("r", "t"),
		EntitiesNearOrigin("r"),
		PlayersNearTargetLocation("r"),
		RandomThreatTarget,
		ThreatTable,
		ThreatTablePlayers,
		SelfLocation,
		Forward("f", "y"),
		TargetLocation,
		TriggerLocation,
		Location("c"),
		Origin,
		PlayerLocationsInRadius("r"),
		None;

		public List<String> attrs;

		SkillTargeter(String... attrs)
		{
			this.attrs = CommonUtils.toList(attrs);
		}
	}

	/**
	 * Completion hook for skillEditor, letting the same editor return to either a mob's skill list
	 * or a skill group's list. It runs only from the save button.
	 */
	public abstract class SkillEditorCallback
	{
		public abstract void complete(Player player, SkillSession skill);
	}
}
