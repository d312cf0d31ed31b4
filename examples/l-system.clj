;; A pattern file: its last value is a sequence of shapes, coordinates from -1 to 1.
(require '[zalteza.library.l_systems :as ls])

;; "F+F+F+F+F+F+F+F": each F steps right, each + steps down, a staircase.
(def path ((ls/l-system [["F" "F+F"]]) 3 "F"))

(def points
  (reductions (fn [[x y] c] (if (= c \F) [(+ x 0.2) y] [x (+ y 0.2)])) [-0.8 -0.8] path))

[{:points points :style {:stroke [200 30 30] :stroke-weight 3}}
 {:points [[-0.5 0.5] [0.5 0.5] [0 -0.5]] :style {:fill [30 120 200]}}]
