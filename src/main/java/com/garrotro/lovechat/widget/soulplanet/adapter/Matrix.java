/*
 * Rotates a 3D point about an arbitrary axis through the origin using 4x4 homogeneous matrices.
 * The point is a 1x4 row vector multiplied on the right by each matrix. Two alignment rotations
 * bring the axis onto z, the angle is applied about z, and the inverse alignments then restore the
 * frame. The helpers are private, so pointRotation is the only entry point.
 */
package com.garrotro.lovechat.widget.soulplanet.adapter;

public class Matrix {

    /**
     * column counts the first index of values and row counts the second, so a 1x4 vector has
     * column 1 and row 4.
     */
    private int column;
    private int row;

    /**
     * Storage is always 4x4; column and row only limit which cells are used.
     */
    private float[][] values = new float[4][4];

    private static Matrix make(int column, int row) {
        Matrix matrix = new Matrix();
        matrix.column = column;
        matrix.row = row;
        for (int i = 0; i < column; ++i) {
            for (int j = 0; j < row; ++j) {
                matrix.values[i][j] = 0.f;
            }
        }
        return matrix;
    }

    private static Matrix makeFromArray(int column, int row, float[][] value) {
        Matrix matrix = make(column, row);
        for (int i = 0; i < column; ++i) {
            for (int j = 0; j < row; ++j) {
                // Because j is below row, index/row equals i and index%row equals j, so this
                // copies value[i][j].
                int index = i * row + j;
                matrix.values[i][j] = value[index / row][index % row];
            }
        }
        return matrix;
    }

    /**
     * The result has a.column by b.row cells and sums over a.row, so a.row must equal b.column; a
     * 1x4 vector times a 4x4 matrix gives a new 1x4 vector.
     */
    private static Matrix multiply(Matrix a, Matrix b) {
        Matrix r = Matrix.make(a.column, b.row);
        for (int i = 0; i < a.column; ++i) {
            for (int j = 0; j < b.row; ++j) {
                for (int common = 0; common < a.row; ++common) {
                    r.values[i][j] += a.values[i][common] * b.values[common][j];
                }
            }
        }
        return r;
    }

    static Point pointRotation(Point point, Point axis, float radius) {
        // A zero angle returns the same Point object without any arithmetic.
        if (radius == 0) return point;
        Matrix vector = makeFromArray(1, 4, new float[][]{{point.x, point.y, point.z, 1.f}});
        // Rotates about x so the axis lies in the xz plane; this is skipped when the axis has no y
        // or z part. For axis (0,1,0), cosA is 0 and sinA is 1, which maps the axis to (0,0,1).
        if (axis.z * axis.z + axis.y * axis.y != 0) {
            float cosA = (float) (axis.z / Math.sqrt(axis.z * axis.z + axis.y * axis.y));
            float sinA = (float) (axis.y / Math.sqrt(axis.z * axis.z + axis.y * axis.y));
            Matrix matrix = makeFromArray(4, 4, new float[][]{
                    {1.f, 0.f, 0.f, 0.f},
                    {0.f, cosA, sinA, 0.f},
                    {0.f, -sinA, cosA, 0.f},
                    {0.f, 0.f, 0.f, 1.f}
            });
            vector = multiply(vector, matrix);
        }

        // Rotates about y to bring the axis onto z. For axis (1,0,0), cosB is 0 and sinB is -1,
        // mapping the axis to (0,0,1). With an all-zero axis both alignments are skipped, and the
        // rotation below is about z.
        if (axis.x * axis.x + axis.y * axis.y + axis.z * axis.z != 0) {
            float cosB = (float) (Math.sqrt(axis.y * axis.y + axis.z * axis.z) / Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z));
            float sinB = (float) (-axis.x / Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z));
            Matrix matrix = makeFromArray(4, 4, new float[][]{
                    {cosB, 0.f, -sinB, 0.f},
                    {0.f, 1.f, 0.f, 0.f},
                    {sinB, 0.f, cosB, 0.f},
                    {0.f, 0.f, 0.f, 1.f}
            });
            vector = multiply(vector, matrix);
        }
        // Rotates by radius about z. For point (1,0,0), axis (0,0,1) and radius π/2, both
        // alignments are identities and the result is (0,1,0).
        float cosC = (float) Math.cos(radius);
        float sinC = (float) Math.sin(radius);
        Matrix matrix = makeFromArray(4, 4, new float[][]{
                {cosC, sinC, 0.f, 0.f},
                {-sinC, cosC, 0.f, 0.f},
                {0.f, 0.f, 1.f, 0.f},
                {0.f, 0.f, 0.f, 1.f}
        });
        vector = multiply(vector, matrix);

        // The transposed y rotation undoes the second alignment. It must run before the x undo,
        // reversing the order of the forward steps.
        if (axis.x * axis.x + axis.y * axis.y + axis.z * axis.z != 0) {
            float cosB = (float) (Math.sqrt(axis.y * axis.y + axis.z * axis.z) / Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z));
            float sinB = (float) (-axis.x / Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z));
            Matrix m = makeFromArray(4, 4, new float[][]{
                    {cosB, 0.f, sinB, 0.f},
                    {0.f, 1.f, 0.f, 0.f},
                    {-sinB, 0.f, cosB, 0.f},
                    {0.f, 0.f, 0.f, 1.f}
            });
            vector = multiply(vector, m);
        }


        // The transposed x rotation undoes the first alignment, returning the rotated point to the
        // original frame.
        if (axis.z * axis.z + axis.y * axis.y != 0) {
            float cosA = (float) (axis.z / Math.sqrt(axis.z * axis.z + axis.y * axis.y));
            float sinA = (float) (axis.y / Math.sqrt(axis.z * axis.z + axis.y * axis.y));
            Matrix m = makeFromArray(4, 4, new float[][]{
                    {1.f, 0.f, 0.f, 0.f},
                    {0.f, cosA, -sinA, 0.f},
                    {0.f, sinA, cosA, 0.f},
                    {0.f, 0.f, 0.f, 1.f}
            });
            vector = multiply(vector, m);
        }
        // The fourth, homogeneous component stays 1 and is dropped.
        return Point.make(vector.values[0][0], vector.values[0][1], vector.values[0][2]);
    }

}
