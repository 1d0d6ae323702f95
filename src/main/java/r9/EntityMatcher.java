/*
 * Finds where cached entity strings occur in OCR word results and turns each hit into a box scored
 * by its distance from a reference center. matchEntities first merges incoming bins into a capped
 * queue that lives on the shared instance across calls. It then scans every recognized word
 * against every cached matchStr through collectMatches, which places each hit with buildEntBean
 * and drops it if isNonOverlapping finds a collision. Each match string keeps at most two boxes,
 * and flattenMatches merges them into one list. excludeEntBins separately returns the bins that
 * matched nothing, and centerX and centerY stay 0 until setScale runs.
 */
package r9;

import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean.WordsResultEntity;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.bean.EntBinList.EntBin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Callers normally reach one shared instance through getInstance, so recentBins and the center
 * coordinates are shared state between every caller of that instance.
 */
public class EntityMatcher {
	/**
	 * Lazily created under the class lock in getInstance and never reset in this class.
	 */
	public static EntityMatcher instance;

	/**
	 * Orders candidate boxes by ascending centerDistance when collectMatches trims a match
	 * string's list back to two.
	 */
	public DistanceComparator distanceComparator;
	public EntNameComparator nameComparator;
	/**
	 * Multiplied by the arguments of setScale to give centerX; setScale does not assign this field
	 * itself.
	 */
	public float scaleX;
	public float scaleY;
	/**
	 * Bins collected from every matchEntities call, oldest first; entries are unique by entUuid
	 * plus matchStr, and it is null until the first call with usable words.
	 */
	public Queue<EntBin> recentBins;
	/**
	 * Reference point for centerDistance in buildEntBean; Java leaves it at 0 until setScale
	 * assigns it.
	 */
	public float centerX;
	public float centerY;

	/**
	 * Double checks under the class lock, so concurrent first calls still share one instance; the
	 * public constructor can still make separate ones.
	 */
	public static EntityMatcher getInstance() {
		synchronized (EntityMatcher.class) {
			if (instance == null) {
				instance = new EntityMatcher();
			}
			return instance;
		}
	}

	public EntityMatcher() {
		super();
		distanceComparator = new DistanceComparator();
		nameComparator = new EntNameComparator();
		recentBins = null;
	}

	/**
	 * Returns null when there is no word result, otherwise a possibly empty list. Bins from this
	 * call are cached before matching starts, so they take part at once, together with bins kept
	 * from earlier calls.
	 */
	public List<ArEntBean> matchEntities(ArKnowledgePicBean knowledgePicBean, EntBinList binList) {
		if (knowledgePicBean == null || knowledgePicBean.mWordsResult == null || knowledgePicBean.mWordsResult.size() <= 0) {
			return null;
		}

		if (recentBins == null) {
			recentBins = new LinkedList<EntBin>();
		}

		// cache the incoming bins, dropping the oldest once the cache grows past 100
		if (binList != null && binList.entBinList != null && binList.entBinList.size() > 0) {
			for (int i = 0; i < binList.entBinList.size(); i++) {
				if (!containsBin(recentBins, binList.entBinList.get(i))) {
					// The check runs before the add, so the queue can reach 101 entries: at 101
					// one is polled and the add brings it back to 101.
					if (recentBins.size() > 100) {
						recentBins.poll();
					}
					recentBins.add(binList.entBinList.get(i));
				}
			}
		}

		// Keyed by match string; the same map is handed to every collectMatches call of this pass,
		// so overlap checks and the two-box limit span all words and bins.
		ConcurrentHashMap<String, List<ArEntBean>> collections = new ConcurrentHashMap<String, List<ArEntBean>>();
		for (int i = 0; i < knowledgePicBean.mWordsResult.size(); i++) {
			WordsResultEntity wordsResultEntity = knowledgePicBean.mWordsResult.get(i);
			if (wordsResultEntity == null || TextUtils.isEmpty(wordsResultEntity.mWords)) {
				continue;
			}

			// A fresh copy of the cache is made for every word; the list only feeds this loop, so
			// adding or removing entries here leaves recentBins as it is.
			List<EntBin> validEntBins = new ArrayList<EntBin>();
			if (recentBins != null) {
				validEntBins.addAll(recentBins);
			}

			for (int j = 0; j < validEntBins.size(); j++) {
				EntBin bin = validEntBins.get(j);
				if (TextUtils.isEmpty(bin.matchStr)) {
					continue;
				}

				collectMatches(collections, wordsResultEntity, bin, 0, knowledgePicBean.mDirection);
			}
		}

		List<ArEntBean> results = flattenMatches(collections);

		return results;
	}

	/**
	 * Finds every occurrence of bin.matchStr from startPos on in the word with whitespace removed,
	 * one per recursive call. For "abab" and "ab", index 0 is handled, then the search restarts at
	 * 2 and finds index 2, and stops because 2+2 is not below 4. Occurrences that overlap in the
	 * text are skipped.
	 */
	public final void collectMatches(ConcurrentHashMap<String, List<ArEntBean>> collections, WordsResultEntity wordsResultEntity, EntBin bin, int startPos,
			int direction) {
		if (TextUtils.isEmpty(bin.matchStr)) {
			return;
		}
		if (TextUtils.isEmpty(wordsResultEntity.mWords) || TextUtils.isEmpty(wordsResultEntity.mWords.replaceAll("\\s*", ""))) {
			return;
		}

		if (startPos >= wordsResultEntity.mWords.replaceAll("\\s*", "").length()) {
			return;
		}

		// The index is counted in the whitespace-free string and then passed to buildEntBean as a
		// character position.
		int index = wordsResultEntity.mWords.replaceAll("\\s*", "").indexOf(bin.matchStr, startPos);
		if (index > -1) {
			ArEntBean entBean = buildEntBean(wordsResultEntity, bin, index, direction);

			if (entBean != null) {
				// A hit whose box touches or crosses any box already kept, under any key, is
				// discarded, but the search for later occurrences still goes on.
				if (isNonOverlapping(collections, entBean)) {
					String key = entBean.name;

					if (collections == null) {
						collections = new ConcurrentHashMap<String, List<ArEntBean>>();
						List<ArEntBean> lists = new ArrayList<ArEntBean>();
						lists.add(entBean);
						collections.put(key, lists);
					} else {
						if (collections.containsKey(key)) {
							List<ArEntBean> lists = collections.get(key);
							if (lists != null) {
								if (lists.size() > 0) {
									// Lists stay at two or fewer: a second hit is appended without
									// sorting, and a third triggers a sort by distance and keeps
									// the two nearest.
									if (lists.size() < 2) {
										lists.add(entBean);
										collections.put(key, lists);
									} else {
										lists.add(entBean);
										Collections.sort(lists, distanceComparator);

										if (lists.size() > 2) {
											List<ArEntBean> topLists = new ArrayList<ArEntBean>();
											for (int i = 0; i < 2; i++) {
												topLists.add(lists.get(i));
											}
											collections.put(key, topLists);
										} else {
											collections.put(key, lists);
										}
									}
								} else {
									lists.add(entBean);
									collections.put(key, lists);
								}
							} else {
								lists = new ArrayList<ArEntBean>();
								lists.add(entBean);
								collections.put(key, lists);
							}
						} else {
							List<ArEntBean> lists = new ArrayList<ArEntBean>();
							lists.add(entBean);
							collections.put(key, lists);
						}
					}
				}
			}

			// Recursion continues only when text remains after this occurrence; a match ending at
			// the last character ends the scan.
			if (index + bin.matchStr.length() < wordsResultEntity.mWords.replaceAll("\\s*", "").length()) {
				collectMatches(collections, wordsResultEntity, bin, index + bin.matchStr.length(), direction);
			}
		}
	}

	/**
	 * Returns null without a word location. Directions 0 and 2 measure the match along x from
	 * character boxes and take the vertical extent from averaged character tops and heights;
	 * directions 1 and 3 do the same with the axes swapped. When a character box is missing, the
	 * position is found in proportion to the word box.
	 */
	public final ArEntBean buildEntBean(WordsResultEntity wordsResultEntity, EntBin bin, int charIndex, int direction) {
		if (wordsResultEntity.mLocation == null) {
			return null;
		}

		ArEntBean entBean = new ArEntBean();
		entBean.uuid = bin.entUuid;
		entBean.name = bin.matchStr;
		entBean.entName = bin.entName;

		// For direction 2 the x values are mirrored: leftPos takes the first character's right
		// edge, and the proportional form counts back from the word box's right edge, so leftPos
		// can end up greater than rightPos.
		if (direction == 0 || direction == 2) {
			try {
				if (wordsResultEntity.mChars != null && wordsResultEntity.mChars.size() > charIndex) {
					WordsResultEntity.CharEntity charEntity = wordsResultEntity.mChars.get(charIndex);
					if (charEntity != null && charEntity.mLocation != null) {
						WordsResultEntity.LocationEntity locationEntity = charEntity.mLocation;

						if (direction == 0) {
							entBean.leftPos = locationEntity.mLeft;
						} else if (direction == 2) {
							entBean.leftPos = locationEntity.mLeft + locationEntity.mWidth;
						}
					} else {
						// Proportional estimate: a word box at left 100 with width 200, a
						// 10-character word and charIndex 3 give 100 + 200 * 0.3 = 160 for
						// direction 0 and 100 + 200 - 60 = 240 for direction 2.
						if (direction == 0) {
							entBean.leftPos = (float) (wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth
									* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
						} else if (direction == 2) {
							entBean.leftPos = (float) (wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth - wordsResultEntity.mLocation.mWidth
									* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
						}
					}
				} else {
					if (direction == 0) {
						entBean.leftPos = (float) (wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth
								* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
					} else if (direction == 2) {
						entBean.leftPos = (float) (wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth - wordsResultEntity.mLocation.mWidth
								* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
					}
				}
			} catch (Throwable e) {
				if (direction == 0) {
					entBean.leftPos = (float) (wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth
							* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
				} else if (direction == 2) {
					entBean.leftPos = (float) (wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth - wordsResultEntity.mLocation.mWidth
							* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
				}
			}

			try {
				// The end edge comes from the last character of the match, at charIndex plus the
				// name length minus one.
				if (wordsResultEntity.mChars != null && wordsResultEntity.mChars.size() > charIndex + entBean.name.length() - 1) {
					WordsResultEntity.CharEntity charEntity = wordsResultEntity.mChars.get(charIndex + entBean.name.length() - 1);
					if (charEntity != null && charEntity.mLocation != null) {
						WordsResultEntity.LocationEntity locationEntity = charEntity.mLocation;

						if (direction == 0) {
							entBean.rightPos = locationEntity.mLeft + locationEntity.mWidth;
						} else if (direction == 2) {
							entBean.rightPos = locationEntity.mLeft;
						}
					} else {
						// With the example above and a 2-character name, the span is 200 * 0.2 =
						// 40, so rightPos is 160 + 40 = 200 for direction 0 and 240 - 40 = 200 for
						// direction 2.
						if (direction == 0) {
							entBean.rightPos = (float) (entBean.leftPos + wordsResultEntity.mLocation.mWidth
									* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
						} else if (direction == 2) {
							entBean.rightPos = (float) (entBean.leftPos - wordsResultEntity.mLocation.mWidth
									* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
						}
					}
				} else {
					if (direction == 0) {
						entBean.rightPos = (float) (entBean.leftPos + wordsResultEntity.mLocation.mWidth
								* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
					} else if (direction == 2) {
						entBean.rightPos = (float) (entBean.leftPos - wordsResultEntity.mLocation.mWidth
								* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
					}
				}
			} catch (Throwable e) {
				if (direction == 0) {
					entBean.rightPos = (float) (entBean.leftPos + wordsResultEntity.mLocation.mWidth
							* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
				} else if (direction == 2) {
					entBean.rightPos = (float) (entBean.leftPos - wordsResultEntity.mLocation.mWidth
							* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
				}
			}

			try {
				// Needs characters up to charIndex plus the name length, because the loop below is
				// inclusive and so averages name length plus one boxes; otherwise the whole word's
				// vertical extent is used.
				if (wordsResultEntity.mChars != null && wordsResultEntity.mChars.size() > charIndex + entBean.name.length()) {
					float topF = 0.0f;
					float bottomF = 0.0f;
					int minCount = 0;
					for (int i = charIndex; i <= charIndex + entBean.name.length(); i++) {
						WordsResultEntity.CharEntity charEntity = wordsResultEntity.mChars.get(i);
						if (charEntity != null && charEntity.mLocation != null) {
							WordsResultEntity.LocationEntity locationEntity = charEntity.mLocation;
							topF += locationEntity.mTop;
							bottomF += locationEntity.mHeight;
							minCount++;
						}
					}

					// When every sampled character lacks a box, minCount stays 0, and the word box
					// is used to avoid a division by zero.
					if (minCount > 0) {
						entBean.topPos = topF / minCount;
						entBean.bottomPos = entBean.topPos + bottomF / minCount;
					} else {
						entBean.topPos = wordsResultEntity.mLocation.mTop;
						entBean.bottomPos = wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight;
					}
				} else {
					entBean.topPos = wordsResultEntity.mLocation.mTop;
					entBean.bottomPos = wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight;
				}
			} catch (Throwable e) {
				entBean.topPos = wordsResultEntity.mLocation.mTop;
				entBean.bottomPos = wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight;
			}
		} else {
			// Here direction 3 measures downward from the first character's top and direction 1
			// upward from its bottom edge, so for direction 1 topPos is the larger y value.
			try {
				if (wordsResultEntity.mChars != null && wordsResultEntity.mChars.size() > charIndex) {
					WordsResultEntity.CharEntity charEntity = wordsResultEntity.mChars.get(charIndex);
					if (charEntity != null && charEntity.mLocation != null) {
						WordsResultEntity.LocationEntity locationEntity = charEntity.mLocation;

						if (direction == 3) {
							entBean.topPos = locationEntity.mTop;
						} else if (direction == 1) {
							entBean.topPos = locationEntity.mTop + locationEntity.mHeight;
						}
					} else {
						if (direction == 3) {
							entBean.topPos = (float) (wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight
									* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
						} else if (direction == 1) {
							entBean.topPos = (float) (wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight - wordsResultEntity.mLocation.mHeight
									* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
						}
					}
				} else {
					if (direction == 3) {
						entBean.topPos = (float) (wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight
								* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
					} else if (direction == 1) {
						entBean.topPos = (float) (wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight - wordsResultEntity.mLocation.mHeight
								* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
					}
				}
			} catch (Throwable e) {
				if (direction == 3) {
					entBean.topPos = (float) (wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight
							* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
				} else if (direction == 1) {
					entBean.topPos = (float) (wordsResultEntity.mLocation.mTop + wordsResultEntity.mLocation.mHeight - wordsResultEntity.mLocation.mHeight
							* (charIndex * 1.0 / wordsResultEntity.mWords.length()));
				}
			}

			try {
				if (wordsResultEntity.mChars != null && wordsResultEntity.mChars.size() > charIndex + entBean.name.length() - 1) {
					WordsResultEntity.CharEntity charEntity = wordsResultEntity.mChars.get(charIndex + entBean.name.length() - 1);
					if (charEntity != null && charEntity.mLocation != null) {
						WordsResultEntity.LocationEntity locationEntity = charEntity.mLocation;

						// Any direction other than 3 that reaches this branch takes the last
						// character's top edge, matching the direction 1 case above.
						if (direction == 3) {
							entBean.bottomPos = locationEntity.mTop + locationEntity.mHeight;
						} else {
							entBean.bottomPos = locationEntity.mTop;
						}
					} else {
						if (direction == 3) {
							entBean.bottomPos = (float) (entBean.topPos + wordsResultEntity.mLocation.mHeight
									* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
						} else if (direction == 1) {
							entBean.bottomPos = (float) (entBean.topPos - wordsResultEntity.mLocation.mHeight
									* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
						}
					}
				} else {
					if (direction == 3) {
						entBean.bottomPos = (float) (entBean.topPos + wordsResultEntity.mLocation.mHeight
								* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
					} else if (direction == 1) {
						entBean.bottomPos = (float) (entBean.topPos - wordsResultEntity.mLocation.mHeight
								* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
					}
				}
			} catch (Throwable e) {
				if (direction == 3) {
					entBean.bottomPos = (float) (entBean.topPos + wordsResultEntity.mLocation.mHeight
							* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
				} else if (direction == 1) {
					entBean.bottomPos = (float) (entBean.topPos - wordsResultEntity.mLocation.mHeight
							* (entBean.name.length() * 1.0 / wordsResultEntity.mWords.length()));
				}
			}

			// The horizontal extent is an average of the left edges and widths of the sampled
			// characters, the counterpart of the vertical averaging in the 0 and 2 branch.
			try {
				if (wordsResultEntity.mChars != null && wordsResultEntity.mChars.size() > charIndex + entBean.name.length()) {
					int minCount = 0;
					float leftF = 0.0f;
					float rightF = 0.0f;
					for (int i = charIndex; i <= charIndex + entBean.name.length(); i++) {
						WordsResultEntity.CharEntity charEntity = wordsResultEntity.mChars.get(i);
						if (charEntity != null && charEntity.mLocation != null) {
							WordsResultEntity.LocationEntity locationEntity = charEntity.mLocation;
							leftF += locationEntity.mLeft;
							rightF += locationEntity.mWidth;
							minCount++;
						}
					}

					if (minCount > 0) {
						entBean.leftPos = leftF / minCount;
						entBean.rightPos = entBean.leftPos + rightF / minCount;
					} else {
						entBean.leftPos = wordsResultEntity.mLocation.mLeft;
						entBean.rightPos = wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth;
					}
				} else {
					entBean.leftPos = wordsResultEntity.mLocation.mLeft;
					entBean.rightPos = wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth;
				}
			} catch (Throwable e) {
				entBean.leftPos = wordsResultEntity.mLocation.mLeft;
				entBean.rightPos = wordsResultEntity.mLocation.mLeft + wordsResultEntity.mLocation.mWidth;
			}
		}

		// Euclidean distance from the box's center to the reference point; a center offset of 3 on
		// x and 4 on y gives 5.
		float xGap = Math.abs((entBean.leftPos + entBean.rightPos) / 2 - centerX);
		float yGap = Math.abs((entBean.topPos + entBean.bottomPos) / 2 - centerY);
		entBean.centerDistance = (float) Math.sqrt(xGap * xGap + yGap * yGap);

		return entBean;
	}

	/**
	 * Concatenates every list in the map's iteration order, which ConcurrentHashMap does not
	 * define, so the result is not sorted by distance or by name. A failure midway returns
	 * whatever was collected so far.
	 */
	public final List<ArEntBean> flattenMatches(ConcurrentHashMap<String, List<ArEntBean>> matchArray) {
		List<ArEntBean> results = new ArrayList<ArEntBean>();
		if (matchArray != null) {
			try {
				Set<Entry<String, List<ArEntBean>>> entrySet = matchArray.entrySet();
				for (Iterator<Entry<String, List<ArEntBean>>> iterator = entrySet.iterator(); iterator.hasNext();) {
					Entry<String, List<ArEntBean>> next = iterator.next();
					if (next.getValue() != null) {
						results.addAll(next.getValue());
					}
				}
			} catch (Throwable e) {
				// no-op
			}
		}

		return results;
	}

	/**
	 * Keeps the bins whose entUuid occurs in no match, ordered by name length and then by name.
	 * With no usable bins it returns a new empty list; with no matches it returns
	 * binList.entBinList itself, unsorted.
	 */
	public List<EntBin> excludeEntBins(List<ArEntBean> matchBeans, EntBinList binList) {
		if (binList == null || binList.entBinList == null || binList.entBinList.size() <= 0) {
			return new ArrayList<EntBinList.EntBin>();
		}

		if (matchBeans == null || matchBeans.size() <= 0) {
			return binList.entBinList;
		}

		List<EntBin> exceptionBins = Collections.synchronizedList(new ArrayList<EntBinList.EntBin>());

		if (binList.entBinList != null) {
			exceptionBins.addAll(binList.entBinList);
		}

		// A failure while filtering or sorting is swallowed, so the list may be only partly
		// filtered or left unsorted.
		try {
			for (Iterator<EntBin> iterator = exceptionBins.iterator(); iterator.hasNext();) {
				EntBin bin = iterator.next();
				if (bin != null) {
					if (containsUuid(matchBeans, bin)) {
						iterator.remove();
					}
				}
			}

			Collections.sort(exceptionBins, nameComparator);
		} catch (Throwable e) {
		}

		return exceptionBins;
	}

	/**
	 * Returns false as soon as the candidate's box intersects any kept box. Edges that only touch
	 * count as overlap because both tests are strict.
	 */
	public final boolean isNonOverlapping(Map<String, List<ArEntBean>> collections, ArEntBean entBean) {
		if (collections == null || collections.size() <= 0) {
			return true;
		}

		if (entBean == null) {
			return true;
		}

		for (Entry<String, List<ArEntBean>> entry : collections.entrySet()) {
			if (entry == null) {
				continue;
			}

			List<ArEntBean> arEntBeans = entry.getValue();
			if (arEntBeans == null || arEntBeans.size() <= 0) {
				continue;
			}

			for (ArEntBean bean : arEntBeans) {
				if (bean == null) {
					continue;
				}

				// Each edge pair is put in order before comparing, because directions 1 and 2
				// produce boxes whose top and bottom, or left and right, are reversed.
				float upperTop = bean.topPos < bean.bottomPos ? bean.topPos : bean.bottomPos;
				float belowTop = bean.topPos < bean.bottomPos ? bean.bottomPos : bean.topPos;
				float upperBottom = entBean.topPos < entBean.bottomPos ? entBean.topPos : entBean.bottomPos;
				float belowBottom = entBean.topPos < entBean.bottomPos ? entBean.bottomPos : entBean.topPos;
				if (upperTop > belowBottom || belowTop < upperBottom) {
					// no overlap
					continue;
				}
				float leftLeft = bean.leftPos < bean.rightPos ? bean.leftPos : bean.rightPos;
				float rightLeft = bean.leftPos < bean.rightPos ? bean.rightPos : bean.leftPos;
				float leftRight = entBean.leftPos < entBean.rightPos ? entBean.leftPos : entBean.rightPos;
				float rightRight = entBean.leftPos < entBean.rightPos ? entBean.rightPos : entBean.leftPos;
				// Example: kept x range 160 to 200 and candidate range 195 to 230 pass this test,
				// because neither lies fully to one side, so the method returns false when the y
				// ranges also meet.
				if (leftLeft > rightRight || rightLeft < leftRight) {
					// no overlap
					continue;
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * Bins count as the same when both entUuid and matchStr are equal. A null bin reports true, so
	 * matchEntities never caches it.
	 */
	public boolean containsBin(Queue<EntBin> bins, EntBin entBin) {
		if (entBin == null) {
			return true;
		}

		if (bins == null || bins.size() <= 0) {
			return false;
		}

		// An exception during the scan, for example from a cached bin with a null entUuid or
		// matchStr, is swallowed and the method reports false.
		try {
			Iterator<EntBin> iterator = bins.iterator();
			while (iterator.hasNext()) {
				EntBin cacheBin = iterator.next();
				if (entBin.entUuid.equals(cacheBin.entUuid) && entBin.matchStr.equals(cacheBin.matchStr)) {
					return true;
				}
			}
		} catch (Throwable e) {

		}

		return false;
	}

	/**
	 * Compares only entUuid with each match's uuid; the match string plays no part, so one matched
	 * string excludes every bin of that entity.
	 */
	public boolean containsUuid(List<ArEntBean> matchBeans, EntBin entBin) {
		if (entBin == null) {
			return true;
		}

		if (matchBeans == null || matchBeans.size() <= 0) {
			return false;
		}

		for (int i = 0; i < matchBeans.size(); i++) {
			if (matchBeans.get(i) != null) {
				if (entBin.entUuid.equals(matchBeans.get(i).uuid)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Sorts in ascending order of distance. It never returns 0 for two non-null beans, so equal
	 * distances report 1 whichever side comes first.
	 */
	public class DistanceComparator implements Comparator<ArEntBean> {
		@Override
		public int compare(ArEntBean lhs, ArEntBean rhs) {
			if (lhs == null || rhs == null) {
				return 0;
			}

			if (lhs.centerDistance - rhs.centerDistance < 0) {
				return -1;
			}

			return 1;
		}
	}

	/**
	 * Shorter entName sorts first, and names of equal length sort lexicographically; a null bin or
	 * an empty name compares equal to anything.
	 */
	public class EntNameComparator implements Comparator<EntBin> {

		@Override
		public int compare(EntBin lhs, EntBin rhs) {
			if (lhs == null || rhs == null || TextUtils.isEmpty(lhs.entName) || TextUtils.isEmpty(rhs.entName)) {
				return 0;
			}

			int result = new Integer(lhs.entName.length()).compareTo(new Integer(rhs.entName.length()));
			if (result == 0) {
				result = lhs.entName.compareTo(rhs.entName);
			}

			return result;
		}

	}

	/**
	 * Sets the reference point from the current scaleX and scaleY, so those fields must be set
	 * before this call or the center stays at 0.
	 */
	public void setScale(float x, float y) {
		centerX = scaleX * x;
		centerY = scaleY * y;
	}

}
